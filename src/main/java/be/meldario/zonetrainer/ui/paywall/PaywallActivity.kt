/*
 * Shows the paywall screen in the app theme, with a view model and two click handlers built from
 * PurchaseClickAction and this activity.
 */
package be.meldario.zonetrainer.ui.paywall

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.billing.BillingManager
import app.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.paywall.PaywallScreen
import ui.paywall.PaywallViewModel
import ui.paywall.PurchaseClickAction

/**
 * Hosts the paywall compose view.
 */
@AndroidEntryPoint(ComponentActivity::class)
class PaywallActivity : Hilt_PaywallActivity() {

    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Scoped to this activity and kept across rotation.
     */
    private val viewModel: PaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            AppTheme {
                // Both handlers are PurchaseClickAction instances bound to this activity and told
                // apart only by the second argument: 0 for unlock and 1 for close.
                PaywallScreen(
                    viewModel = viewModel,
                    onUnlockClick = PurchaseClickAction(this, 0),
                    onClose = PurchaseClickAction(this, 1)
                )
            }
        }
    }
}

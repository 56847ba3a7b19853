/*
 * Turns BillingManager's purchase flag and trial day count into StateFlows in the view model's
 * scope, while product details pass through unchanged. Sharing stops 5 s after the last collector
 * leaves, so a brief recomposition gap or rotation keeps the upstream running.
 */
package ui.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.billing.BillingManager

@HiltViewModel
class PaywallViewModel @Inject constructor(
    val purchaseRepository: BillingManager
) : ViewModel() {

    val isPurchased = purchaseRepository.isPurchased
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val trialDays = purchaseRepository.trialDaysLeft
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 14)

    val billingState = purchaseRepository.purchaseState

}

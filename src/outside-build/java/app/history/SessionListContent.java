/*
 * Per-item body for a session list. For the item at a given index it looks up the session, gets a
 * click callback and a delete callback, and renders them as a swipeable card. The list, click
 * handler, view model, coroutine scope and list state are captured once and shared by every item.
 * Both callbacks are cached in the composer, so an item gets new ones only when the inputs they
 * depend on change.
 */
package app.history;

import actions.ItemScope;

import widgets.ListState;

import be.meldario.zonetrainer.data.database.SessionEntity;

import async.CoroutineScope;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import screens.IconsKt;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyComposerMarker;

public final class SessionListContent implements Function4 {
    public final List sessions;
    public final Function1 onSessionClick;
    public final SessionOwner viewModel;
    public final CoroutineScope scope;
    public final ListState windowSize;

    public SessionListContent(List list, Function1 function1, SessionOwner viewModel, CoroutineScope coroutineScope, ListState listState) {
        this.sessions = list;
        this.onSessionClick = function1;
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.windowSize = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // If the caller has not already classified itemScope (bits 2 and 4 both clear), it is
        // compared here, giving 4 when it changed and 2 when it is the same.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Index is treated the same way in bits 0x30, giving 32 when it changed and 16 when it is
        // the same. Incoming flags 0 with both inputs unchanged give dirty = 2 | 16 = 18.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when dirty & 0x93 equals 146. For example, dirty 18 &
        // 0x93 is 18, so it passes true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The index must be within the list; otherwise get throws IndexOutOfBoundsException.
            SessionEntity session = (SessionEntity) this.sessions.get(index);
            composer.startReplaceGroup(-301740423);
            composer.startReplaceGroup(128815852);
            Function1 onSessionClick = this.onSessionClick;
            // The non-short-circuit | makes both changed checks run, so the composer records both
            // the handler and the session on every pass.
            boolean invalid = composer.changed(onSessionClick) | composer.changed(session);
            Object rememberedValue = composer.rememberedValue();
            EmptyComposerMarker empty = ComposerDefaults.EMPTY;
            if (invalid || rememberedValue == empty) {
                rememberedValue = new SessionActionContent(onSessionClick, session, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(128818522);
            SessionOwner viewModel = this.viewModel;
            boolean invalid2 = composer.changedInstance(viewModel) | composer.changed(session);
            CoroutineScope scope = this.scope;
            boolean invalid3 = invalid2 | composer.changedInstance(scope);
            Object rememberedValue2 = composer.rememberedValue();
            // The delete action is rebuilt when the view model, session or scope changed.
            // windowSize is passed in but is not part of this check, so a new list state alone
            // keeps the cached action.
            if (invalid3 || rememberedValue2 == empty) {
                rememberedValue2 = new DeleteSessionAction(viewModel, session, scope, this.windowSize);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onDelete = (Function0) rememberedValue2;
            composer.endReplaceGroup(false);
            IconsKt.SwipeableSessionCard(session, onClick, onDelete, composer, 0);
            // Closes the outer group opened before the two callback groups; it must come after the
            // card so that the groups stay balanced.
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Observer that merges one kind of update into the chat's MessagingState, the kind being fixed by
 * the eventType code given at construction. Codes 0 to 6 each follow the same read-modify-publish
 * path. The current MessagingState is read from viewModel.b.d() and rebuilt with only one field
 * taken from the incoming value: messages, busy, typing state, connection state, hint, input
 * settings or input type. The result is then passed to viewModel.b.j. In each of these cases the
 * message list goes through ListUtils.copyOf. Any other code hands the value to TypeChecks.check
 * and calls viewModel.d.j with null.
 */
package messaging;

import androidx.appcompat.app.v0_2;
import androidx.lifecycle.Observer;

import collections.ListUtils;

import java.util.List;

import support.TypeChecks;
import view.MessagingState;
import zendesk.classic.messaging.MessagingViewModel;

public final class MessagingObserver implements Observer {

    public final int eventType;

    public final MessagingViewModel viewModel;

    public MessagingObserver(MessagingViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }
    @Override public final void onChanged(Object obj) {

        // Each case replaces one part of the current state and publishes the copy.
        switch (eventType) {
            case 0: {
                // For code 0 the value must be a List; any other type throws ClassCastException.
                List list = (List) obj;
                // The stored state is dereferenced right away, so a null from d() makes this throw
                // NullPointerException. A state must be published before the first update arrives.
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(list), state.busy, state.typingState, state.connectionState, state.hint, state.inputSettings, state.inputType));
                break;
            }
            case 1: {
                // Unboxing a null Boolean here throws NullPointerException.
                boolean busy = (Boolean) obj;
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), busy, state.typingState, state.connectionState, state.hint, state.inputSettings, state.inputType));
                break;
            }
            case 2: {
                MessagingState state = (MessagingState) viewModel.b.d();
                // The incoming value replaces the typing state.
                v0_2 typingState = (v0_2) obj;
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), state.busy, typingState, state.connectionState, state.hint, state.inputSettings, state.inputType));
                break;
            }
            case 3: {
                ConnectionState connectionState = (ConnectionState) obj;
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), state.busy, state.typingState, connectionState, state.hint, state.inputSettings, state.inputType));
                break;
            }
            case 4: {
                String hint = (String) obj;
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), state.busy, state.typingState, state.connectionState, hint, state.inputSettings, state.inputType));
                break;
            }
            case 5: {
                // Unboxing a null Integer here throws NullPointerException.
                int inputType = (Integer) obj;
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), state.busy, state.typingState, state.connectionState, state.hint, state.inputSettings, inputType));
                break;
            }
            case 6: {
                InputSettings inputSettings = (InputSettings) obj;
                MessagingState state = (MessagingState) viewModel.b.d();
                viewModel.b.j(new MessagingState(ListUtils.copyOf(state.messages), state.busy, state.typingState, state.connectionState, state.hint, inputSettings, state.inputType));
                break;
            }
            // Reached by every code outside 0 to 6, negative codes included.
            default:
                TypeChecks.check(obj);
                viewModel.d.j(null);
                break;
        }

    }
}

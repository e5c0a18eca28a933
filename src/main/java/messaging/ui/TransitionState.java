/*
 * Four phases written into a host's field: ENTERING and ENTERED by ListPaddingTransition, EXITING
 * and EXITED by CollapseAnimatorListener.
 */
package messaging.ui;

public enum TransitionState {
    ENTERING,
    ENTERED,
    EXITING,
    EXITED
}

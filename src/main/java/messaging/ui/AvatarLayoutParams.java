/*
 * Holds one visibility, bottom-margin and avatar-visibility setting and applies it to a list item.
 */
package messaging.ui;

import android.view.View;

import androidx.recyclerview.widget.n1_2;

import zendesk.classic.messaging.ui.AvatarView;

public final class AvatarLayoutParams {

    public final int visibility;
    public final int bottomMargin;
    public final int avatarVisibility;

    public AvatarLayoutParams(int visibility, int bottomMargin, int avatarVisibility) {
        this.visibility = visibility;
        this.bottomMargin = bottomMargin;
        this.avatarVisibility = avatarVisibility;
    }

    /**
     * The header and avatar are optional, and null ones are skipped. The item view must carry n1_2
     * layout params, or the cast throws.
     */
    public final void apply(View view, View header, AvatarView avatarView) {
        if (header != null){
            header.setVisibility(visibility);
        }

        if (avatarView != null){
            avatarView.setVisibility(avatarVisibility);
        }

        final n1_2 params = (n1_2) view.getLayoutParams();
        params.bottomMargin = bottomMargin;

        // The margin is changed on the existing params object, so a layout pass has to be
        // requested for it to show.
        view.requestLayout();
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (arg == null || getClass() != arg.getClass()) {
            return false;
        }
        final AvatarLayoutParams other = ( AvatarLayoutParams) arg;

        // avatarVisibility takes no part, so instances that differ only in it compare equal.
        return visibility == other.visibility && bottomMargin == other.bottomMargin;
    }

    @Override
    public final int hashCode() {
        // For example, visibility 8 and margin 4 give 31 * 8 + 4 = 252.
        int result = visibility;
        result = 31 * result + bottomMargin;
        return result;
    }
}

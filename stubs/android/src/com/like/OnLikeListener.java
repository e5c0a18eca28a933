package com.like;

/**
 * Stand-in for jd-alexander LikeButton (com.github.jd-alexander:LikeButton, not served on Maven Central): the
 * listener a {@link LikeButton} calls when a click turns it liked or not liked.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}

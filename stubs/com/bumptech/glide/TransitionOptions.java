// Stand-in for Glide's TransitionOptions: the transition a load shows its result with.
package com.bumptech.glide;

import com.bumptech.glide.request.transition.Transition;

public class TransitionOptions {
    public Transition transitionFactory; // the factory given is itself the transition here
}

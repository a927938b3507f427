/*
 * Lets Java classes extend Kotlin's Lambda, so they can be passed where Kotlin expects function
 * values.
 */
package com.ixvonix.lib;

/**
 * Base of the project's own lambda classes (the Compose content lambdas among them): Kotlin's
 * Lambda with its arity, so each subclass is a real Kotlin function object.
 */
public abstract class ComposeLambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    /**
     * arity is the number of parameters the subclass's invoke takes.
     */
    public ComposeLambdaBase(int arity) {
        super(arity);
    }
}

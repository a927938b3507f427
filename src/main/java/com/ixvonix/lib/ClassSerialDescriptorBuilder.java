/*
 * Collects the elements of a kotlinx serialization class descriptor in parallel lists that share
 * one index per element. addElement appends a name, descriptor, empty annotation list and
 * non-optional flag together. The name set guards against duplicates so the lists stay aligned.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class ClassSerialDescriptorBuilder {
    @NotNull
    public final ArrayList elementDescriptors;
    @NotNull
    public final ArrayList elementAnnotations;
    @NotNull
    public final ArrayList elementNames;
    @NotNull
    public final HashSet elementNamesSet;
    @NotNull
    public final ArrayList elementOptionals;
    /**
     * Class-level annotations, empty until replaced.
     */
    @NotNull
    public List<? extends Annotation> annotations;


    /**
     * serialName is only null-checked here; all element lists start empty.
     */
    public ClassSerialDescriptorBuilder(@NotNull String serialName) {
        KotlinChecks.checkParam(serialName, "serialName");
        this.annotations = EmptyList.INSTANCE;
        this.elementNames = new ArrayList();
        this.elementNamesSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionals = new ArrayList();
    }

    /**
     * A duplicate name makes the set add return false, and an IllegalArgumentException is thrown
     * before any list changes. Adding "id" twice gives "Element with name 'id' is already
     * registered".
     */
    public static void addElement(ClassSerialDescriptorBuilder classSerialDescriptorBuilder, String str, SerialDescriptor serialDescriptor) {
        EmptyList emptyList = EmptyList.INSTANCE;
        classSerialDescriptorBuilder.getClass();
        KotlinChecks.checkParam(serialDescriptor, "descriptor");
        if (!classSerialDescriptorBuilder.elementNamesSet.add(str)) {
            String message = "Element with name '" + str + "' is already registered";
            throw new IllegalArgumentException(message.toString());
        }
        classSerialDescriptorBuilder.elementNames.add(str);
        classSerialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
        classSerialDescriptorBuilder.elementAnnotations.add(emptyList);
        classSerialDescriptorBuilder.elementOptionals.add(false);
    }
}

package com.brirenix.headportrait.model.bean;

/**
 * A category as listed, under its index letter, on the A-Z index screen.
 */
public class CategoryItemSorted {
}

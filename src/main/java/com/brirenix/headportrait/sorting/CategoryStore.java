package com.brirenix.headportrait.sorting;

/**
 * Holds the categories of the A-Z index screen.
 */
public class CategoryStore {
}

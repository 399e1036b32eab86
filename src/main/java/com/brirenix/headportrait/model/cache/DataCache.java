package com.brirenix.headportrait.model.cache;

/**
 * Data kept in memory for a screen, e.g. the categories that MainActivity prefetches.
 */
public class DataCache {
}

package com.brirenix.headportrait.image.process.filter.tool;

/**
 * Applies the chosen filter and strength to the editor's picture.
 */
public class FilterTool {
}

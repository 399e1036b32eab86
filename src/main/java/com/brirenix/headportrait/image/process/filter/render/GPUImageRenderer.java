package com.brirenix.headportrait.image.process.filter.render;

/**
 * Draws the filtered picture on a GPUImageView.
 */
public class GPUImageRenderer {
}

package com.brirenix.headportrait.model.provider2.jsonbeean;

public class JSBeanFace {
}

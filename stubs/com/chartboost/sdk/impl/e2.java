// Stand-in for a Chartboost internal (com.chartboost.sdk.impl.e2), only passed along.
package com.chartboost.sdk.impl;

public class e2 {
}

// Stand-in for a MiPush SDK internal: one stats record; only the type is used.
package com.xiaomi.stats.data.thrift.model;

public class StatsSample {
}

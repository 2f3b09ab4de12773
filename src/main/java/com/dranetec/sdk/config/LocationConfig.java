/*
 * Holds a distance filter and a duration filter for each movement kind (stop, walk, cycle, run,
 * drive) plus a default, with the package-only factory supplying starting values.
 */
package com.dranetec.sdk.config;

public class LocationConfig extends BaseConfig {
    public int distanceFilterStop;
    public int distanceFilterWalk;
    public int distanceFilterCycle;
    public int distanceFilterRun;
    public int distanceFilterDrive;
    public int distanceFilterDefault;
    public int durationFilterStop;
    public int durationFilterWalk;
    public int durationFilterCycle;
    public int durationFilterRun;
    public int durationFilterDrive;
    public int durationFilterDefault;

    /**
     * Faster kinds get larger distances and shorter durations, for example drive 40 and 10 against
     * walk 10 and 20, while stop has the longest duration, 60.
     */
    static LocationConfig createDefault() {
        LocationConfig locationConfig = new LocationConfig();
        locationConfig.distanceFilterStop = 10;
        locationConfig.distanceFilterWalk = 10;
        locationConfig.distanceFilterCycle = 20;
        locationConfig.distanceFilterRun = 20;
        locationConfig.distanceFilterDrive = 40;
        locationConfig.distanceFilterDefault = 25;

        locationConfig.durationFilterStop = 60;
        locationConfig.durationFilterWalk = 20;
        locationConfig.durationFilterCycle = 20;
        locationConfig.durationFilterRun = 10;
        locationConfig.durationFilterDrive = 10;
        locationConfig.durationFilterDefault = 10;

        return locationConfig;
    }
}

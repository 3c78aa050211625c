/*
 * Integer ids that data binding uses to name bindable properties in layouts and in
 * notifyPropertyChanged calls; _all, with value 0, signals that every property changed, and the
 * rest follow alphabetical order.
 */
package com.robot.aiya;

/**
 * DataBinding中使用的BR文件，该文件为自动生成，请勿修改
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int device = 2;
    public static final int hasRobotId = 3;
    public static final int isBindButtonEnabled = 4;
    public static final int isDefault = 5;
    public static final int isEmpty = 6;
    public static final int isSelected = 7;
    public static final int item = 8;
    public static final int position = 9;
    public static final int showAddButton = 10;
    public static final int showEmptyState = 11;
    public static final int viewModel = 12;
    public static final int wifiName = 13;
}

/*
 * View model bound to MainActivity through BaseViewModel, holding one MainDataSource created with
 * each instance.
 */
package com.drabenix.live.activity.main;

import com.drabenix.live.activity.MainActivity;
import com.drabenix.live.mvvm.BaseViewModel;

import datasource.MainDataSource;

public class MainViewModel extends BaseViewModel<MainActivity> {

    private final MainDataSource dataSource = new MainDataSource();
}

/*
 * Maps a layout id to its generated binding: content_main gets a RecyclerBinding over the given
 * view, and every other id gets null, so no binding is supplied for it.
 */
package com.datatransfer.phoneclone.smart.smartshare;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.RecyclerBinding;

/**
 * Binds the layouts that other layouts include: content_main, included by activity_search.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.content_main) {
            return new RecyclerBinding(bindingComponent, view);
        }
        return null;
    }
}

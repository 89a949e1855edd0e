package com.android.app.lib.http;

/**
 * Starts the task unless the group was cancelled
 */
class CompletionCheckStep implements VoidCallback {
  
  final HttpGroup2 group;
  
  CompletionCheckStep(HttpGroup2 group) {
    this.group = group;
  }
  
  @Override
  public void call() {
    // A cancelled group never starts the task.
    if (!group.httpGroup.cancelled) {
      group.startTask();
    }
  }
  
}

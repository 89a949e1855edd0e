/*
 * After a successful cancel, removes the row at the captured position from the adapter's items and
 * refreshes the list.
 */
package com.teltenex.app.adapter;

class RemoveOrderRunnable implements Runnable {
  final CancelOrderCallback owner;
  private final int position;

  RemoveOrderRunnable(CancelOrderCallback owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override public void run() {
    owner.owner.owner.owner.getItems().remove(position);
    owner.owner.owner.owner.notifyDataSetChanged();
  }
}

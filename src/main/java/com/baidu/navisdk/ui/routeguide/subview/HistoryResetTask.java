package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Rewrites the resume history from the remaining route nodes, off the calling thread.
 */
class HistoryResetTask implements Runnable {
	final GuideInfoView owner;

	HistoryResetTask(GuideInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on whichever thread runs this task.
		owner.refreshHistory();
	}
}

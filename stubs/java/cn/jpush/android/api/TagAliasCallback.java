/* Stand-in for the push SDK's alias/tag callback (cn.jpush.android.api): only what the app calls. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}

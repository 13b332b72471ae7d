/*
 * Shows the help screen as a tab host with one tab whose content is a WebView, then loads a
 * bundled HTML page into it with JavaScript enabled and a transparent background so the layout
 * behind shows through.
 */
package com.cyrevan.gotsimon;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TableLayout;

public class Help extends Main {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		TabHost tabs = (TabHost) findViewById(R.id.TabHost1);
		// setup() has to run before any tab is added when the TabHost is found with findViewById
		// rather than hosted by a TabActivity.
		tabs.setup();

		TabSpec HelpTab = tabs.newTabSpec("helpTab");
		HelpTab.setIndicator(
				getResources().getString(R.string.menu_item_help),
				getResources().getDrawable(android.R.drawable.ic_menu_help));
		HelpTab.setContent(R.id.helpview);
		tabs.addTab(HelpTab);

		tabs.setCurrentTabByTag("helpTab");
		TableLayout helpTable = (TableLayout) findViewById(R.id.TAB_HELP);
		InitializeHelpTab(helpTable);

	}

	/**
	 * The helpTable argument is not used; content comes from the WebView.
	 */
	private void InitializeHelpTab(TableLayout helpTable) {
		WebView helpview = (WebView) findViewById(R.id.helpview);
		helpview.setBackgroundColor(Color.TRANSPARENT);
		helpview.getSettings().setJavaScriptEnabled(true);
		helpview.loadUrl("file:///android_asset/help.html");
	}
}

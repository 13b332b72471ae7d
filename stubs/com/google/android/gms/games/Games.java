// Stand-in for Google Play Games. No games service is here: leaderboards are kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final class Leaderboards {

        private static final Map<String, Long> best = new HashMap<String, Long>();

        /** Keeps the score when it beats the leaderboard's best. */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long old = best.get(leaderboardId);
            if (old == null || score > old) {
                best.put(leaderboardId, score);
            }
        }

        /** The leaderboards screen's Intent, with each leaderboard's best score as an extra under its id. */
        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
            for (Map.Entry<String, Long> entry : best.entrySet()) {
                // The real Intent carries no scores as extras.
                intent.putExtra(entry.getKey(), entry.getValue().longValue());
            }
            return intent;
        }
    }
}

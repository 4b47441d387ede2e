// Stand-in for App42's score board: scores kept in memory per game; the top rankers are each
// user's best score, highest first.
package com.shephertz.app42.paas.sdk.android.game;

import com.shephertz.app42.paas.sdk.android.App42CallBack;
import com.shephertz.app42.paas.sdk.android.App42NotFoundException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreBoardService {
    private final Map<String, List<Game.Score>> games = new HashMap<String, List<Game.Score>>();

    /**
     * Calls back before returning, on the caller's thread; the real SDK sends the score over the
     * network and answers later.
     */
    public void saveUserScore(String gameName, String userName, BigDecimal score, App42CallBack callBack) {
        Game.Score saved = new Game.Score(userName, score);
        games.computeIfAbsent(gameName, g -> new ArrayList<Game.Score>()).add(saved);
        ArrayList<Game.Score> scores = new ArrayList<Game.Score>();
        scores.add(saved);
        callBack.onSuccess(new Game(gameName, scores));
    }

    public void getTopNRankers(String gameName, int max, App42CallBack callBack) {
        Map<String, Game.Score> best = new LinkedHashMap<String, Game.Score>();
        for (Game.Score score : games.getOrDefault(gameName, new ArrayList<Game.Score>())) {
            Game.Score old = best.get(score.getUserName());
            if (old == null || old.getValue().compareTo(score.getValue()) < 0)
                best.put(score.getUserName(), score);
        }
        ArrayList<Game.Score> ranked = new ArrayList<Game.Score>(best.values());
        ranked.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        if (ranked.isEmpty())
            callBack.onException(new App42NotFoundException("No scores for " + gameName));
        else
            callBack.onSuccess(new Game(gameName, new ArrayList<Game.Score>(ranked.subList(0, Math.min(max, ranked.size())))));
    }
}

// Stand-in for App42's game answer: a game's name and the scores a call returned.
package com.shephertz.app42.paas.sdk.android.game;

import com.shephertz.app42.paas.sdk.android.App42Response;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Game name and score list, fixed at construction; only code in this package builds one.
 */
public class Game extends App42Response {
    private final String name;
    private final ArrayList<Score> scoreList;

    Game(String name, ArrayList<Score> scoreList) {
        this.name = name;
        this.scoreList = scoreList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Score> getScoreList() {
        return scoreList;
    }

    public static class Score {
        private final String userName;
        private final BigDecimal value;

        Score(String userName, BigDecimal value) {
            this.userName = userName;
            this.value = value;
        }

        public String getUserName() {
            return userName;
        }

        public BigDecimal getValue() {
            return value;
        }
    }
}

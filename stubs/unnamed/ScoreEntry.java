// Stand-in for the game engine's score of a player under an objective.
package unnamed;

public class ScoreEntry {
    private int scorePoints;

    public int getScorePoints() {
        return scorePoints;
    }

    public void setScorePoints(int points) {
        scorePoints = points;
    }
}

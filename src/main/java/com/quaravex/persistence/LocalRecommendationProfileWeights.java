package com.quaravex.persistence;

/**
 * Fixed weights: Actions values are added to a tally per interaction, and Parameters values
 * multiply tallies when affinity is computed.
 */
public class LocalRecommendationProfileWeights {
    static class Actions {
        static int LikedEvent = 5;
        static int ViewEvent = 1;
        static int SharedEvent = 5;
        static int MidBoughtTicket = 7;
        static int BoughtTicket = 7;
    }

    static class Parameters {
        static int Category = 1;
        static int SubCategory = 10;
        static int EventType = 1;
        static int Tag = 13;
    }
}

/* Stand-in for the game's native library libgame: empty, so that System.loadLibrary("game") finds a library. */

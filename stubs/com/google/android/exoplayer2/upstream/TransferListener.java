package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's TransferListener (r2.5-era API): the type DefaultDataSourceFactory
 * takes. The stand-in transfers nothing, so there is nothing to tell it.
 */
public interface TransferListener<S> {
}

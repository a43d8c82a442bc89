/*
 * Seven public int constants, from 2130903040 to 2130903046 one apart in alphabetical name order,
 * give each array name a distinct value, and the private constructor stops instances.
 */
package com.sollevik.edit;

public final class R$array {
  public static final int bit_rates2 = 2130903040;

  public static final int channels = 2130903041;

  public static final int exo_playback_speeds = 2130903042;

  public static final int exo_speed_multiplied_by_100 = 2130903043;

  public static final int formats2 = 2130903044;

  public static final int sample_rates2 = 2130903045;

  public static final int theme_colors2 = 2130903046;

  private R$array() {}
}

/*
 * Nine public int constants, consecutive and distinct from 2132017152 to 2132017160 in
 * alphabetical name order; as compile-time constants they are inlined into readers, and the
 * private constructor prevents instantiation.
 */
package com.sollevik.edit;

public final class R$xml {
  public static final int file_paths_public = 2132017152;

  public static final int ksad_file_paths = 2132017153;

  public static final int standalone_badge = 2132017154;

  public static final int standalone_badge_gravity_bottom_end = 2132017155;

  public static final int standalone_badge_gravity_bottom_start = 2132017156;

  public static final int standalone_badge_gravity_top_start = 2132017157;

  public static final int standalone_badge_offset = 2132017158;

  public static final int tt_ad_file_paths = 2132017159;

  public static final int util_code_provider_paths = 2132017160;

  private R$xml() {}
}

/*
 * Ten public int constants with consecutive values from 2131689472 to 2131689481, one apart in
 * alphabetical name order; each is a compile-time constant, so its number is copied into readers
 * when they compile, and the private constructor blocks instantiation.
 */
package com.sollevik.edit;

public final class R$plurals {
  public static final int delete_selected_records = 2131689472;

  public static final int download_selected_records = 2131689473;

  public static final int downloading_failed_count = 2131689474;

  public static final int downloading_success_count = 2131689475;

  public static final int exo_controls_fastforward_by_amount_description = 2131689476;

  public static final int exo_controls_rewind_by_amount_description = 2131689477;

  public static final int move_records_failed_count = 2131689478;

  public static final int move_records_success_count = 2131689479;

  public static final int mtrl_badge_content_description = 2131689480;

  public static final int share_records_count = 2131689481;

  private R$plurals() {}
}

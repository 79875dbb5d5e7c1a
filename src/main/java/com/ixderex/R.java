package com.ixderex;

public final class R {

	@SuppressWarnings("unused")
	public static final class anim {
		public static int alert_in = 2130771980;
		public static int alert_out = 2130771981;
		public static int bottom_in = 2130771983;
		public static int bottom_out = 2130771984;
		public static int top_in = 2130772050;
		public static int top_out = 2130772051;

		private anim() {}
	}

	@SuppressWarnings("unused")
	public static final class color {
		public static int black = 2131099681;
		public static int done = 2131099763;
		public static int error = 2131099767;
		public static int white = 2131100470;

		private color() {}
	}

	@SuppressWarnings("unused")
	public static final class drawable {
		public static int background = 2131230899;
		public static int background_alert = 2131230900;
		public static int done = 2131230941;
		public static int error = 2131230944;

		private drawable() {}
	}

	@SuppressWarnings("unused")
	public static final class id {
		public static int alert = 2131361882;
		public static int icon = 2131362141;
		public static int layoutView = 2131362181;
		public static int loading_spinner = 2131362192;
		public static int message = 2131362223;
		public static int title = 2131362542;
		public static int toast = 2131362545;

		private id() {}
	}

	@SuppressWarnings("unused")
	public static final class layout {
		public static int alert = 2131558429;
		public static int spinner = 2131558570;
		public static int toast = 2131558573;

		private layout() {}
	}

	@SuppressWarnings("unused")
	public static final class style {
		public static int AlertAnim = 2132017152;
		public static int ToastBottomAnim = 2132017977;
		public static int ToastTopAnim = 2132017978;

		private style() {}
	}

	private R() {}
}

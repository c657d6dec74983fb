/*
 * Builds Compose text styles from app resources. Each function reads a color resource, turns a
 * text-size dimension into a long through ComposeUtilsKt.floatToSp, gets a font family, and passes
 * these with a weight to the u_2 constructor. Beyond the composer.e argument, the functions differ
 * only in color (primary, secondary or grey), size dimension (small, regular, medium, large or
 * x_large) and how the weight is chosen. Each brackets its work between composer.e and composer.G
 * before returning the style.
 */
package ua.com.wl.presentation.compose;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.t_2;
import androidx.compose.ui.text.u_2;

import com.google.android.play.core.appupdate.p;

import io.uployal.pro.R;

import functions.q_2;

public final class TextStylesKt
{
/**
 * The caller supplies the weight; this matches largePrimaryTextStyle except that it reads
 * color_text_secondary.
 */
public static final u_2 largeSecondaryTextStyle(t_2 weight, e_2 composer)
{
	composer.e(-676433529);

	q_2 composeTrace = androidx.compose.runtime.ComposerKt.a;

	long color = l0.b_2.a(R.color.color_text_secondary, composer);

	// p.s reads the dimension before floatToSp converts it; the same composer is passed to every
	// resource read and to floatToSp.
	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_large, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	// Apart from color, size, weight and font family, every style built in this file passes
	// identical literal arguments, so a change here must be repeated in each function to keep them
	// alike.
	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

public static final u_2 largePrimaryTextStyle(t_2 weight, e_2 composer)
{
	composer.e(996618203);

	q_2 composeTrace = androidx.compose.runtime.ComposerKt.a;

	long color = l0.b_2.a(R.color.color_text_primary, composer);
	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_large, composer), composer);
	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Takes no weight: it is fixed to t_2.x, as in mediumGreyTextStyle and smallGreyTextStyle.
 */
public static final u_2 largeGreyTextStyle(e_2 composer)
{
	composer.e(2026124265);
	t_2 weight = t_2.x;
	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_grey, composer);

	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_large, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * With flags of 1 or 3 the passed weight is replaced by t_2.x; with 0 or 2 the passed weight is
 * kept, since only bit 0 is tested.
 */
public static final u_2 mediumPrimaryTextStyle(t_2 weight, e_2 composer, int flags)
{
	long floatToSp;
	composer.e(-137591807);
	// Bit 0 of flags selects the default weight
	if ((flags & 1) != 0)
		weight = t_2.x;

	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_primary, composer);
	floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_medium, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Medium-size grey style with weight fixed to t_2.x and no flags parameter.
 */
public static final u_2 mediumGreyTextStyle(e_2 composer)
{
	composer.e(-1322969457);
	t_2 weight = t_2.x;
	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_grey, composer);

	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_medium, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Regular-size style in the secondary color; there are no flags, so the weight argument is always
 * used.
 */
public static final u_2 regularSecondaryTextStyle(t_2 weight, e_2 composer)
{
	composer.e(-1570956952);

	q_2 composeTrace = androidx.compose.runtime.ComposerKt.a;

	long color = l0.b_2.a(R.color.color_text_secondary, composer);

	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_regular, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Same flag rule as mediumPrimaryTextStyle at regular size, e.g. regularPrimaryTextStyle(w,
 * composer, 0) keeps w.
 */
public static final u_2 regularPrimaryTextStyle(t_2 weight, e_2 composer, int flags)
{
	long floatToSp;
	composer.e(353067900);
	// Bit 0 of flags selects the default weight
	if ((flags & 1) != 0)
		weight = t_2.x;

	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_primary, composer);
	floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_regular, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Unlike the other grey styles, this one accepts a weight, used only when bit 0 of flags is clear.
 */
public static final u_2 regularGreyTextStyle(t_2 weight, e_2 composer, int flags)
{
	long floatToSp;
	composer.e(2049573706);
	// Bit 0 of flags selects the default weight
	if((flags & 1) != 0)
		weight = t_2.x;

	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_grey, composer);
	floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_regular, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Only function here that reads text_size_small; the weight is fixed to t_2.x.
 */
public static final u_2 smallGreyTextStyle(e_2 composer)
{
	composer.e(-2132488267);
	t_2 weight = t_2.x;
	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_grey, composer);

	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_small, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}

/**
 * Only function here that reads text_size_x_large; the weight always comes from the caller.
 */
public static final u_2 xLargePrimaryTextStyle(t_2 weight, e_2 composer)
{
	composer.e(-518264145);
	q_2 composeTrace = ComposerKt.a;
	long color = l0.b_2.a(R.color.color_text_primary, composer);

	long floatToSp = ComposeUtilsKt.floatToSp(p.s(R.dimen.text_size_x_large, composer), composer);

	m_2 fontFamily = p.e(l_2.a());

	u_2 style = new u_2(color, floatToSp, weight, null, fontFamily, 0L, null, null, 0L, 4194264);

	composer.G();
	return style;
}
}

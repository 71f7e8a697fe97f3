/*
 * Date and price formatting helpers. Display formatting goes through a private formatter that
 * takes locale and time zone from the organization's OrgInfo, so the same Date renders differently
 * per organization. API parsing instead uses fixed patterns read as UTC, and optDate chains those
 * parsers until one succeeds. Prices are normalized to whole or two-decimal text and joined with a
 * currency, either plainly or through a localized "from" template.
 */
package com.quaravex.tools;

import android.text.format.DateUtils;

import com.quaravex.models.v1.EventInterface;
import com.quaravex.repositories.ConfigRepo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class Formatter {
    
    private static String format(final Date date, final String format, final int orgId) {
        // A null date or pattern, or an organization without OrgInfo, gives an empty string rather
        // than an exception.
        if (date == null || format == null) {
            return "";
        }
        
        SimpleDateFormat formatter = formatter(format, orgId);
        return formatter != null ? formatter.format(date) : "";
    }

    public static String dateToTicketDate(final Date date, final int orgId) {
        return format(date, "MMM dd, yyyy @ HH:mm", orgId);
    }
    
    public static String dateToShortDate(final Date date, final int orgId) {
        return format(date, "MMM dd, yyyy", orgId);
    }

    public static Calendar shortDateToCalendar(final String strDate, final int orgId) {
        Calendar c = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so callers cannot tell a bad
            // string from now.
            c.setTime(formatter("MMM dd, yyyy", orgId).parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }
    
    public static String dateToThumbnailDate(final Date date, final int orgId, final ConfigRepo configRepo) {
        if (date == null) {
            return "";
        }
        
        String friendly = friendlyDateIfPossible(date, configRepo);
        
        if (Utils.isSomething(friendly)) {
            return friendly;
        }
        
        return format(date, "MMM dd", orgId);
    }
    
    public static String dateRangeToThumbnailDate(final Date start, final Date end,
                                         final int orgId, final ConfigRepo configRepo) {
        String s = dateToThumbnailDate(start, orgId, configRepo);
        String e = dateToThumbnailDate(end, orgId, configRepo);
        
        // This applies only when the years differ. A start without friendly text becomes the
        // ConfigRepo "ongoing" text if past, or a short date with year; an end without friendly
        // text becomes a short date with year.
        if (!Utils.sameYear(start, end)) {
            boolean friendlyStart = Utils.isSomething(friendlyDateIfPossible(start, configRepo));
            boolean friendlyEnd = Utils.isSomething(friendlyDateIfPossible(end, configRepo));
            
            if (!friendlyStart) {
                s = Utils.isPast(start) ? configRepo.getValue("ongoing") : dateToShortDate(start, orgId);
            }
            
            if (!friendlyEnd) {
                e = dateToShortDate(end, orgId);
            }
        }
        
        return s + " - " + e;
    }
    
    public static String friendlyDateIfPossible(final Date date, ConfigRepo configRepo) {
        if (DateUtils.isToday(date.getTime())) {
            return configRepo.getValue("uiSearchParamDateToday");
        } else if (DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS)) {
            return configRepo.getValue("uiSearchParamDateTomorrow");
        }
        return null;
    }

    public static String dateToTime(final Date date, final int orgId) {
        return format(date, "HH:mm", orgId);
    }

    public static String dateToDay(final Date date, final int orgId) {
        return format(date, "dd", orgId);
    }

    public static String dateToDayOfWeek(final Date date, final int orgId) {
        return format(date, "EEE", orgId);
    }

    public static String dateToMonth(final Date date, final int orgId) {
        return format(date, "MMM", orgId);
    }

    public static String dateToMonthYear(final Date date, final int orgId) {
        return format(date, "MM.yyyy", orgId);
    }

    public static String dateToLongDate(final Date date, final int orgId) {
        return format(date, "yyyy-MM-dd HH:mm", orgId);
    }

    public static Date dateFromClerkString(final String strDate) {
        // The string holds seconds since the epoch, scaled by 1000 for Date; unparseable or
        // non-positive input returns null, so "60" gives one minute past the epoch.
        long secsSince1970 = Utils.TryParseLong(strDate, -1);
        return secsSince1970 > 0 ? new Date(secsSince1970*1000) : null;
    }
    
    public static Date stringFromApiToDate(final String strDate, final boolean withMillis) throws ParseException {
        // With millis the pattern ends in a numeric offset that fixes the zone; without millis
        // there is no offset, so the time is read as UTC.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + ( withMillis ? ".SSSZ" : "" ) );
        if (!withMillis) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.parse(strDate);
    }
    
    private static Date dateFromStringAndPattern(final String strDate, final String pattern) {
        if (strDate != null) {
            DateFormat format = new SimpleDateFormat(pattern);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            
            try {
                return format.parse(strDate);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }
    
    private static SimpleDateFormat formatter(final String pattern, final int orgId) {
        // An org id of -1 is mapped to 1 before the lookup; a missing OrgInfo makes this return
        // null.
        final Utils.OrgInfo orgInfo = Utils.getOrgInfo(orgId == -1 ? 1 : orgId);
        
        if (orgInfo != null) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, orgInfo.locale);
            format.setTimeZone(orgInfo.timeZone);
            return format;
        }
        
        return null;
    }
    
    public static Date stringFromApiToDate(final String strDate) throws ParseException {
        // Input rejected by Utils.isSomething and the text "null" in any case yield null instead
        // of a ParseException.
        if (Utils.isSomething(strDate) && !strDate.trim().toLowerCase().equals("null")) {
            return stringFromApiToDate(strDate, false);
        }
        return null;
    }

    public static Date optStringFromApiToDate(final String strDate) {
        // Same UTC pattern as the no-millis parser, but failures return null instead of throwing.
        if (strDate != null && !strDate.isEmpty()) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(strDate);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }
    
    public static String dateToString(final Date date) {
        // Always formats in UTC with a literal Z suffix, the same shape authTokenV1StringToDate
        // parses.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    public static Date authTokenV1StringToDate(final String strDate) throws ParseException {
        // The trailing Z is matched literally and the time is read as UTC.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(strDate);
    }

    public static String priceStringFrom(final double price) {
        // When Utils.isInt accepts the price it is cast to int; otherwise two decimals use the
        // default locale, so 12.5 gives "12.50" or "12,50".
        return Utils.isInt(price) ? String.valueOf((int) price)
                : String.format(Locale.getDefault(), "%.2f", price);
    }
    
    public static String price(final String priceString) {
        if (priceString == null) {
            return "0";
        } else {
            try {
                return priceStringFrom(Double.parseDouble(priceString));
            } catch (NumberFormatException e) {
                // Unparseable text other than "null" is returned unchanged, so callers may receive
                // non-numeric text.
                return priceString.equals("null") ? "0" : priceString;
            }
        }
    }
    
    public static String fullPrice(final String priceString, final ConfigRepo configRepo,
                                   final EventInterface eventInterface, final boolean isIsFrom) {
        // The event's currency wins when present; otherwise the current organization's currency is
        // used, which is also the path when no event is given.
        String currency = eventInterface != null && Utils.isSomething(eventInterface.getCurrency())
                ? eventInterface.getCurrency()
                : configRepo.getCurrentOrganization().getCurrency();
        return fullPrice(priceString, currency, isIsFrom, configRepo);
    }
    
    public static String fullPrice(final String priceString, final ConfigRepo configRepo) {
        return fullPrice(priceString, configRepo, null, false);
    }
    
    public static String fullPrice(final String priceString, final String currency,
                                   final boolean isFrom, final ConfigRepo configRepo) {
        String price = price(priceString);
        
        if (isFrom) {
            // The template's %{lowestPrice} and %{currency} placeholders are replaced with the
            // normalized price and the currency.
            return configRepo.getValue("uiEventCardPriceFrom")
                    .replace("%{lowestPrice}", price)
                    .replace("%{currency}", currency);
        } else {
            return price + " " + currency;
        }
    }
    
    public static Date optDate(final JSONObject data, final String fieldName) {
        String dateStr = data.optString(fieldName, "");
        
        if (Utils.nullOrEmpty(dateStr)) {
            return null;
        }
        
        // Parsers run from strictest to loosest: literal Z in UTC, millis with offset, then no
        // millis in UTC. Each failure falls through, and the last call returns null instead of
        // throwing.
        try {
            Date v = Formatter.authTokenV1StringToDate(dateStr);
            if (v != null) {
                return v;
            }
        } catch (ParseException ignored) { /* Nothing */ }
        try {
            Date v = Formatter.stringFromApiToDate(dateStr, true);
            if (v != null) {
                return v;
            }
        } catch (ParseException ignored) { /* Nothing */ }
        try {
            Date v = Formatter.stringFromApiToDate(dateStr, false);
            if (v != null) {
                return v;
            }
        } catch (ParseException ignored) { /* Nothing */ }
        
        return Formatter.optStringFromApiToDate(dateStr);
    }
    
    public static final int ONE_HOUR   = 1;
    public static final int HALF_HOUR  = 30;
    public static final int ONE_MINUT  = 1;
    public static final int ONE_DAY    = 1;

    public static String getCountryCode(final int orgId) {
        // Unlike the date formatter, -1 is not mapped to 1 here, and an org without OrgInfo yields
        // an empty code.
        final Utils.OrgInfo orgInfo = Utils.getOrgInfo(orgId);
        return orgInfo == null ? "" : orgInfo.getCountryCode();
    }
}

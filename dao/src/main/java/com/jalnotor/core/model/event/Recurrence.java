package com.jalnotor.core.model.event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * The recurrence of an event: the rule text and the columns derived from it for queries.
 * 
 */
public class Recurrence {

	private static final String UNTIL_FORMAT = "yyyyMMdd'T'HHmmss'Z'";

	private long primaryKey;
	private Date dtstart;
	private Date recurUntil;
	private String recurrence;
	private boolean exrule;
	private String frequency;
	private Integer startDayOfYear;
	private Integer endDayOfYear;

	// the parts of the rule, read by prepare()
	private transient Map<String, String> parts = new LinkedHashMap<String, String>();

	/**
	 * Reads the rule text into its parts: the frequency and the end of the recurrence.
	 */
	public void prepare() {
		// Starts from an empty map each time, so no part carries over from an earlier rule.
		parts = new LinkedHashMap<String, String>();
		if (recurrence != null) {
			for (String part : recurrence.split(";")) {
				int i = part.indexOf('=');
				// A part without '=' or with an empty name is dropped; a repeated name keeps its
				// first place and its last value.
				if (i > 0) {
					parts.put(part.substring(0, i).trim().toUpperCase(), part.substring(i + 1).trim());
				}
			}
		}
		frequency = parts.get("FREQ");
		String until = parts.get("UNTIL");
		recurUntil = null;
		if (until != null) {
			try {
				// Longer values are date-times in UTC, with a missing 'Z' added; eight-character
				// values are dates, taken as midnight UTC.
				recurUntil = format(until.length() > 8 ? UNTIL_FORMAT : "yyyyMMdd").parse(until.length() > 8 && !until.endsWith("Z") ? until + "Z" : until);
			} catch (ParseException e) {
				parts.remove("UNTIL");
			}
		}
	}

	/**
	 * Writes the parts back into the rule text and the derived columns.
	 */
	public void commit() {
		// The text is rebuilt from parts alone, so call prepare first or the other rule parts are
		// lost.
		if (frequency != null) {
			parts.put("FREQ", frequency);
		}
		if (recurUntil != null) {
			// Always the full form; e.g. UNTIL=20091231 is written back as UNTIL=20091231T000000Z.
			parts.put("UNTIL", format(UNTIL_FORMAT).format(recurUntil));
		} else {
			parts.remove("UNTIL");
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> part : parts.entrySet()) {
			text.append(text.length() > 0 ? ";" : "").append(part.getKey()).append('=').append(part.getValue());
		}
		recurrence = text.toString();
		if (dtstart != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dtstart);
			// Month times 100 plus day, in the default time zone; e.g. 15 March gives 315.
			startDayOfYear = (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH);
		}
	}

	/**
	 * A new formatter per call, as SimpleDateFormat is not thread-safe.
	 */
	private static SimpleDateFormat format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}
}

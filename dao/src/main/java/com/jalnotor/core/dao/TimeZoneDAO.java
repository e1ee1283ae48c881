package com.jalnotor.core.dao;

import com.jalnotor.core.model.event.CTimeZone;

import java.util.List;

/**
 * Data access for time zones.
 * 
 */
public interface TimeZoneDAO {

	List<CTimeZone> loadTimeZones();

	void saveTimeZone(CTimeZone timezone);
}

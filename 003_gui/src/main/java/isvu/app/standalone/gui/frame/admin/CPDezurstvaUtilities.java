package isvu.app.standalone.gui.frame.admin;

import java.util.Calendar;
import java.util.Date;

public class CPDezurstvaUtilities {
	
	/**
	 * 
	 * Metoda koja vraca zadani datum u obliku {@code String}-a formata dd.MM.yyyy.
	 * 
	 * @param today - datum koji zelimo pretvoriti
	 * 
	 * @return vraca datum u obliku {@code String}-a formata dd.MM.yyyy
	 */
	public static String getStringDatum (Date today) {
		// Uses the default time zone and locale, so the day and month shown are those of the
		// machine running the client.
		Calendar kal =  Calendar.getInstance(); //Creating a Calendar object
		kal.setTime(today);
		String izlaz = "";
		int i;
		i = kal.get(Calendar.DAY_OF_MONTH);
		// Pads to two digits, e.g. day 5 becomes "05"; the year is not padded.
		izlaz = (i < 10) ? ("0" + i) : String.valueOf(i); 
		// Calendar.MONTH is zero-based, so March (2) becomes 3 and prints as "03".
		i = 1+kal.get(Calendar.MONTH); //Int.-ovi mjeseci krecu od 0
		izlaz += ("." + ((i < 10) ? ("0" + i) : String.valueOf(i)));
		i = kal.get(Calendar.YEAR);
		// Example: 5 March 2024 gives "05.03.2024".
		izlaz += '.' + String.valueOf(i);
		
		return izlaz;
	}
	
	/**
	 * 
	 * Metoda koja uvecava zadani {@code Date} za {@code xDana} parametar.
	 * 
	 * @param today - datum koji zelimo uvecati
	 * @param xDana - broj dana koliko zelimo uvecati dan zadanog datuma {@code Date today} 
	 * 
	 * @return {@code Date} uvecan za {@code xDana} dana.
	 */
	public static Date getDatePlusXDana (Date today, int xDana) {
		Calendar kal =  Calendar.getInstance(); //Creating a Calendar object
		kal.setTime(today);
		// Adding days rolls over month and year ends, e.g. 30.01.2024 plus 3 gives 02.02.2024; a
		// negative count moves the date back.
		kal.add(Calendar.DAY_OF_MONTH, xDana);		
		return kal.getTime();
	}

}

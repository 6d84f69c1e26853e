package hr.fer.zpm.common;

import java.io.UnsupportedEncodingException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Utilities {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private static final NumberFormat doubleFormat;
	private static final FieldPosition fieldPos = new FieldPosition(0);
	private static final String defaultDoubleFormat = "###0.00";

	private static final NumberFormat ipIntegerFormat;
	private static final String defaultIpIntegerFormat = "000";

	static {
		doubleFormat = DecimalFormat.getInstance();
		((DecimalFormat)doubleFormat).applyPattern(defaultDoubleFormat);

		ipIntegerFormat = NumberFormat.getInstance();
		((DecimalFormat)ipIntegerFormat).applyPattern(defaultIpIntegerFormat);
	}

	/**
	 * Shares the static NumberFormat and FieldPosition across all callers.
	 */
	public static String formatDouble(double doubleValue) {
	    StringBuffer sb = new StringBuffer();
	    sb = doubleFormat.format(doubleValue, sb, fieldPos);
	    return sb.toString();
	}

	public static String rtrim (String s) {
		if (s != null) {
		    int len = s.length();
		    char[] c = s.toCharArray();
		    int i = -1;
		    // Strips only trailing ASCII spaces, not tabs or other whitespace. If every character
		    // is a space, i ends at -1 and the result is "".
		    for (i = len - 1; (i>=0) && (c[i] == ' '); i--);
		    return s.substring(0, i+1);
		}
		else {
			return null;
		}
	}

	public static String replace(char pattern, String replacement, String source) {
		if (source != null) {
			StringBuffer retValue = new StringBuffer();
			for (int i=0; i<source.length(); i++) {
				char c = source.charAt(i);
				if (c == pattern) {
					retValue.append(replacement);
				}
				else {
					retValue.append(c);
				}
			}
			return retValue.toString();
		}
		else {
			return null;
		}
	}

	/**
	 * Scans left to right without overlap. After a match the index skips the whole pattern, so
	 * with pattern "aa" the input "aaa" becomes replacement + "a". A null pattern or replacement
	 * is not checked.
	 */
	public static String replace(String pattern, String replacement, String source) {
		if (source != null) {
			StringBuffer retValue = new StringBuffer();
			int i = 0;
			while (i<source.length()) {
				boolean equals = i + pattern.length() <= source.length() && compare(source, i, pattern);
				if (equals) {
					retValue.append(replacement);
					i = i + pattern.length();
				}
				else {
					retValue.append(source.charAt(i)); // kopirani OBICNI znak
					i++;
				}
			}
			return retValue.toString();
		}
		else {
			return null;
		}
	}

	/**
	 * Removes every startTag...endTag span, tags included, and keeps the text between spans. For
	 * example ("<", ">", "a<b>c") gives "ac". A start tag with no end tag after it throws
	 * RuntimeException. A null source returns null.
	 */
	public static String extract(String startTag, String endTag, String source) {
		if (source != null) {
			StringBuffer retValue = new StringBuffer();
			int i = 0;
			while (i<source.length()) {
				boolean equals = i + startTag.length() <= source.length() && compare(source, i, startTag);
				if (equals) {
					i = i + startTag.length(); // preskacemo oznaku poc. taga
					int next = source.indexOf(endTag, i); // trazimo zavrsni tag
					if (next > -1) {
						i = next + endTag.length(); // preskacemo oznaku zavrsnog taga
					}
					else {
						throw new RuntimeException("Nema zavrsnog taga!");
					}
				}
				else {
					retValue.append(source.charAt(i)); // kopirani OBICNI znak
					i++;
				}
			}
			return retValue.toString();
		}
		else {
			return null;
		}
	}

	/**
	 * Uses the first occurrence of each tag. A missing tag, or an end tag that comes before the
	 * start tag, makes substring throw.
	 */
	public static String getTextInsideTags(String startTag, String endTag, String source) {
		int ind1 = source.indexOf(startTag);
		int ind2 = source.indexOf(endTag);
		return source.substring(ind1+startTag.length(), ind2);
	}

	/**
	 * True when pattern occurs in source starting at position. The caller must ensure position +
	 * pattern.length() <= source.length(), otherwise charAt throws. An empty pattern always
	 * matches.
	 */
	private static final boolean compare(String source, int position, String pattern) {
		for (int i=0; i<pattern.length(); i++) {
			if (source.charAt(i+position) != pattern.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Dohvaca naziv dana u tjednu sa traznim formatiranjem, za zadanu varijablu (datum).
	 * S obzirom da program koji dohvaca naziv dana u tjednu stavlja nedjelju na 1. mjesto tjedna
	 * vrijednost vracenog indeksa je uvijek +1 visa od Hrvatskog indeksa.
	 */
	public static String getDayName(Date date, boolean twoLetterDayName, boolean firstLetterCapital) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DAY_OF_WEEK);
		return getDayName(day, twoLetterDayName, firstLetterCapital);
	}

	/**
	 * Vraca naziv dana u tjednu (za zadani broj dana u tjednu - 1. dan u tjednu je nedjelja)
	 */
	public static String getDayName(int day, boolean twoLetterDayName, boolean firstLetterCapital) {
		DateFormatSymbols symbols = new DateFormatSymbols();
		String dayName = symbols.getWeekdays()[day];
		if (twoLetterDayName) {
			dayName = dayName.substring(0, 2);
		}
		if (firstLetterCapital) {
			dayName = dayName.substring(0,1).toUpperCase() + dayName.substring(1);
		}
		return dayName;
	}
	
	/**
	 * month is 0-based (0 is January), as returned by getMonths(). Index 12 exists but is empty in
	 * that array, so substring would throw.
	 */
	public static final String getMonthName(int month, boolean firstLetterCapital) {
		DateFormatSymbols symbols = new DateFormatSymbols();
		String monthName = symbols.getMonths()[month];
		if (firstLetterCapital) {
			return monthName.substring(0,1).toUpperCase() + monthName.substring(1, monthName.length());
		}
		else {
			return monthName;
		}
	}

	/**
	 * Splits seconds into days, hours, minutes and seconds, and prints only the units from the
	 * largest non-zero one down. For example 3725 gives " 1 h 2 min 5 s ". The result always has a
	 * leading and a trailing space.
	 */
	public static String formatHMSFromS(int sec) {
		String et="";
		int dan=sec/86400;
		int sat=(sec%86400)/3600;
		int min=(sec%3600)/60;
		int sek=(sec%60);
		if(sec>=86400){
            et=" "+dan+" d "+sat+" h "+min+" min "+sek+" s ";
        }else if(sec>=3600){
        	et=" "+sat+" h "+min+" min "+sek+" s ";
        }else if(sec>=60){
        	 et=" "+min+" min "+sek+" s ";
        }else{
        	 et=" "+sek+" s ";
        }
		return et;
	}
	
	/**
	 * Same split as formatHMSFromS but from milliseconds. Below one day the milliseconds are
	 * appended after a dot, zero-padded to three digits, so 61005 gives "1 min 1.005 s ". Under one second
	 * only "n ms " is printed, and only the one-day branch has a leading space.
	 */
	public static String formatHMSFromMillis(long millis){
		String et="";
		long dan=millis/1000/86400;
		long sat=(millis/1000%86400)/3600;
		long min=(millis/1000%3600)/60;
		long sek=(millis/1000%60);
		long ms=(millis%1000);
		if(millis>=86400000){
            et=" "+dan+" d "+sat+" h "+min+" min "+sek+" s ";
        }else if(millis>=3600000){
        	et=""+sat+" h "+min+" min "+sek+"."+String.format("%03d", ms)+" s ";
        }else if(millis>=60000){
        	 et=""+min+" min "+sek+"."+String.format("%03d", ms)+" s ";
        }else if(millis>=1000){
        	 et=""+sek+"."+String.format("%03d", ms)+" s ";
        }else{
        	 et=""+ms+" ms ";
        }
		return et;
	}

	/**
	 * Chooses the unit from the base-2 logarithm, so the switch happens only strictly above 2^10,
	 * 2^20, and so on. For example 1024 gives "1024 bytes" and 2048 gives "2.00 kB". Values of 0
	 * or less give a logarithm of -Infinity or NaN and fall through to "bytes".
	 */
	public static String formatBytes(long bytes){
		double ln=logPoBaziN(bytes, 2);
        if(ln > 40 ){
            return new String(formatDouble(bytes/Math.pow(2, 40))+" TB");
        }else if(ln > 30 ){
            return new String(formatDouble(bytes/Math.pow(2, 30))+" GB");
        }else if(ln>20){
            return new String(formatDouble(bytes/Math.pow(2, 20))+" MB");
        }else if(ln>10){
            return new String( formatDouble(bytes/Math.pow(2, 10))+" kB");
        }
        else {
        	return new String(bytes+" bytes");
        }

    }

	public static double logPoBaziN(long value, int baza){
        return Math.log(value) / Math.log(baza);
    }
	
	/**
	 * Newlines become "<br>", then backslashes are doubled, then single quotes get a backslash.
	 * The backslash step must stay before the quote step, or it would double the backslash just
	 * added before each quote.
	 */
	public static String stringToHTML(String source) {
        // Unutar "body" taga
        String rez = replace("\\n", "<br>", source);
      rez = replace("\n", "<br>", rez); // izgleda da preferreira "\n"
      
      //escape backslash from java string
      rez = replace("\\", "\\\\", rez);
      
      //escape single quotes
		rez = replace("'", "\\'", rez);
      
        // 1. problem je da se nalazi kao html tekst u stringu
        // 2. problem je da se nalazi kao java string na formi
        //			: "..\n." ili kao
        //				"..
        //				."
        // 3. fale joj \\ \' \" \t \b \r \f to do
        //
  
	return rez;
	}

	public static String HTMLToString(String source, boolean htmlFriendly) {
	
	String rez = null;
	
	if(htmlFriendly) {
		// baciti u <textarea> tag i mice html tagove u tekstu
	      rez = replace("<br>", "\\n", source);	      
	}
	else {
		// baciti u \"\" stringove u javinom kodu (zbog escapeanja '\\', "\n", '\'', etc.)
	      rez = replace("<br>", "\n", source); 
	      rez = replace("\\'", "'", rez);
	      rez = replace("\\\\", "\\", rez);
	}

	return rez;
	
	}

	/**
	 * Signals failure only by throwing CustomException. Each of exactly four dot-separated tokens
	 * must parse as an integer in 0..255. StringTokenizer skips empty tokens, so "1..2.3.4" counts
	 * three tokens and fails.
	 */
	public static void isIPAddressValid(String IP) throws CustomException{
		String mess = "IP adresa se sastoji od 4 cijela broja iz intervala [0,255] odvojenih to\u010dkama";
		StringTokenizer st = new StringTokenizer(IP,".");
		if (st.countTokens()!=4) {
			throw new CustomException(mess);
		}
		while (st.hasMoreTokens()) {
			try {
				Integer tmp = new Integer(st.nextToken());
				if ((tmp.intValue()<0) || (tmp.intValue() >255)) {
					throw new CustomException(mess);
				}
			}
			catch (NumberFormatException e) {
				throw new CustomException(mess);
			}
		}
	}

	public static class IPAddressComparator implements Comparator {

	    @Override
	    public int compare(Object o1, Object o2) {
	        String ip1 = o1.toString();
	        String ip2 = o2.toString();
	        StringTokenizer st1 = new StringTokenizer(ip1,".");
	        StringTokenizer st2 = new StringTokenizer(ip2,".");
	        int val1, val2;

	        while (st1.hasMoreTokens() && st2.hasMoreTokens()) {
	            try {
	                val1 = ( new Integer(st1.nextToken()) ).intValue();
	                val2 = ( new Integer(st2.nextToken()) ).intValue();
	                if (val1 != val2)
	                    return val1-val2;
	            }
	            catch (NumberFormatException e) {
	                unhLogger.error(e);
	            }
	        }

	        return 0;
	    }
	}

	public static String extendIP(String IP) {
		StringBuffer sb = new StringBuffer();
		StringTokenizer st = new StringTokenizer(IP,".");
		while (st.hasMoreTokens()) {
			try {
				Integer tmp = new Integer(st.nextToken());
				if (!sb.toString().equals("")) {
					sb.append(".");
				}
				sb.append(ipIntegerFormat.format(tmp));
			}
			catch (NumberFormatException e) {
				unhLogger.error(e);
			}
		}
		return sb.toString();
	}

	/**
	 * Pretvara prvo slovo svake rijeci u Capital slovo a ostale u small slova
	 */
	public static String initCapString(String str)
	{
		StringBuffer sb = new StringBuffer(str);
		int length = str.length();
		char[] chars = new char[length];
		sb.getChars(0, length, chars, 0);
		boolean cap = true;
		for(int i = 0; i < length; i++)
		{
			if (cap)
			{
				chars[i] = Character.toUpperCase(chars[i]);
				cap = false;
			}
			else if (chars[i] == ' ' ||
					 chars[i] == '\t' || //tab
					 chars[i] == '\n' || //new line
					 chars[i] == '-'
					)
				cap = true;
			else
			{
				chars[i] = Character.toLowerCase(chars[i]);
			}
		}
		return new String(chars);
	}


	/**
	 * Vraća dužinu stringa u bajtovima za zadani Encoding
	 */
	public static int getOctetLength(final String string, final String encoding) {
		byte[] bytes = null;
		int octetLength = 0;

        try {
			bytes = string.getBytes(encoding);
			octetLength = bytes.length;
		} catch (UnsupportedEncodingException ex) {
            unhLogger.warn(ex);
		}

		return octetLength;
	}


	/**
	 * Provjerava da li je encoding multibyte
	 */
	public static boolean isMultiByteEncoding(String encoding) {
		if(encoding.equals("UTF-8")) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces typographic double quotes with '"' and typographic single quotes with '\''. The
	 * find() check avoids building a new string when there is nothing to replace. Null and empty
	 * input are returned unchanged.
	 */
	public static String cleanUnicodeCharacters(String input) {
		if (input == null || input.isEmpty()) {
			return input;
		}
		String patternDoubleQuotes = "\\u201c|\\u201d|\\u201e|\\u2033|\\u00bb|\\u00ab";
		String patternSingleQuotes = "\\u2018|\\u2019|\\u201b|\\u2032";
		Pattern pattern = Pattern.compile(patternDoubleQuotes);
		Matcher matcher = pattern.matcher(input);
		if(matcher.find()) {//ako je bio barem 1 match
			input = input.replaceAll(patternDoubleQuotes, "\""); //replace all double quotes
		}
		
		pattern = Pattern.compile(patternSingleQuotes);
		matcher = pattern.matcher(input);
		if(matcher.find()) {//ako je bio barem 1 match
			input = input.replaceAll(patternSingleQuotes, "'"); //replace all single quotes
		}
		
		return input;
	}



}

/*
 * Checks and builds 13-digit JMBG strings and reads birth date and sex from them. The format check
 * in isJMBGValid guards every other method. The mod-11 control digit over the first twelve digits,
 * with weights 7,6,5,4,3,2 repeated, is computed in the generator and in both validators.
 * getDateFromJMBG turns digits 0-6 into a midnight Date, which isJMBGDatRodjValid compares with a
 * given date.
 */
package hr.fer.zpm.common;

import java.util.Calendar;
import java.util.Date;

public class JMBGUtilities {
	/**
	 * Only length and digits are checked; a null argument throws NullPointerException at length().
	 */
	public static final boolean isJMBGValid(String jmbg) {
		if (jmbg.length() != 13) {
			return false;
		}
		for (int i = 0; i <= 12; i++) {
			if (!Character.isDigit(jmbg.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The year is appended unpadded, so only a three-digit godina yields 13 characters; day, month
	 * and sif are zero-padded to two, two and three digits.
	 */
	public static final String generirajJMBG(int dan, int mjesec, int godina, int sif) {
		int suma = dan / 10 * 7 + dan % 10 * 6;
		suma = suma + mjesec / 10 * 5 + mjesec % 10 * 4;
		suma = suma + godina / 100 * 3 + (godina % 100) / 10 * 2 + godina % 10 * 7;
		// regija "99" s tezinama 6 i 5
		suma = suma + 54 + 45;
		suma = suma + sif / 100 * 4 + (sif % 100) / 10 * 3 + sif % 10 * 2;
		// Example: suma 99 gives remainder 0, kz 11, written as 0; suma 100 gives remainder 1, kz
		// 10, which no digit can hold, so the number is rebuilt with sif plus one.
		int kz = 11 - (suma % 11);
		if (kz == 10) {
			return generirajJMBG(dan, mjesec, godina, sif + 1);
		}
		if (kz == 11) {
			kz = 0;
		}
		String jmbg = "";
		if (dan / 10 == 0)
			jmbg = "0";
		jmbg += String.valueOf(dan);
		if (mjesec / 10 == 0)
			jmbg += "0";
		jmbg = jmbg + String.valueOf(mjesec) + String.valueOf(godina) + "99";
		if (sif / 100 == 0) {
			jmbg += "0";
			if (sif / 10 == 0) {
				jmbg += "0";
			}
		}
		jmbg = jmbg + String.valueOf(sif) + kz;
		return jmbg;
	}

	public static final boolean isKzJMBGValid(String jmbg) {
		if (!isJMBGValid(jmbg)) {
			return false;
		}
		// Digit i of the JMBG is multiplied by the digit at position i of this string.
		String tez = "765432765432";
		int suma = 0;
		for (int i = 0; i <= 11; i++) {
			int um = Integer.valueOf(jmbg.substring(i, i + 1)).intValue()
					* Integer.valueOf(tez.substring(i, i + 1)).intValue();
			suma += um;
		}
		// A remainder of 1 gives 10, for which no control digit exists, so such numbers are
		// rejected.
		int kz = 11 - (suma % 11);
		if (kz == 10)
			return false;
		if (kz == 11)
			kz = 0;
		if (Integer.valueOf(jmbg.substring(12, 13)).intValue() != kz) {
			return false;
		}
		return true;
	}

	/**
	 * Same check as isKzJMBGValid, done with char arithmetic instead of parsing each substring.
	 */
	public static final boolean isJMBGAndKzValid(String jmbg) {
		if (!isJMBGValid(jmbg)) {
			return false;
		}
		// Tezina: 7 6 5 4 3 2 7 6 5 4 3 2
		int[] tezina = { 7, 6, 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };
		char[] cJmbg = jmbg.toCharArray();
		int suma = 0;
		for (int i = 0; i < 12; i++) {
			suma += (cJmbg[i] - '0') * tezina[i];
		}
		int kz = 11 - (suma % 11);
		if (kz == 10)
			return false;
		if (kz == 11)
			kz = 0;
		if ((cJmbg[12] - '0') != kz) {
			return false;
		}
		return true;
	}

	public static final boolean isJMBGMale(String jmbg) {
		if (!isJMBGValid(jmbg)) {
			return false;
		}
		// The digit at index 9 decides sex: 0-4 counts as male, 5-9 does not; an ill-formed string
		// also yields false.
		if (Integer.valueOf(jmbg.substring(9, 10)).intValue() < 5) {
			return true;
		}
		return false;
	}

	/**
	 * p_spol must equal "M" or the escaped letter exactly; the comparison is case-sensitive and a
	 * null p_spol gives false.
	 */
	public static final boolean isJMBGSpolValid(String p_jmbg, String p_spol) {
		if (!isJMBGValid(p_jmbg)) {
			return false;
		}
		String j_spol;
		if (Integer.valueOf(p_jmbg.substring(9, 10)).intValue() < 5) {
			// Musko
			j_spol = "M";
		}
		else {
			// Zensko
			j_spol = "\u017d";
		}
		if (j_spol.equals(p_spol)) {
			return true;
		}
		return false;
	}

	public static final Date getDateFromJMBG(String jmbg)
			throws CustomException {
		Date datRodj = null;
		// Provjeri je li jmbg skroz numerican
		for (int i = 0; i < jmbg.length(); i++) {
			// Only digits are checked, not length; a non-digit raises IllegalArgumentException,
			// which is not wrapped into CustomException.
			if (!Character.isDigit(jmbg.charAt(i))) {
				throw new IllegalArgumentException();
			}
		}
		int dd = Integer.valueOf(jmbg.substring(0, 2)).intValue();
		int mm = Integer.valueOf(jmbg.substring(2, 4)).intValue();

		// Godina u JMBG-u je troznamenkasta: ispod 200 znaci 2000-te,
		// inace 1000 + godina
		int yy = Integer.valueOf(jmbg.substring(4, 7)).intValue() + 1000;
		// Example: "015" becomes 1015, below 1200, so 2015; "985" becomes 1985 and stays.
		if (yy < 1200) {
			yy += 1000;
		}
		try {
			Calendar calendar = Calendar.getInstance();
			// With leniency off, an impossible date such as day 31 in month 04 is not rolled over;
			// the error surfaces at getTime and is rethrown as CustomException.
			calendar.setLenient(false);

			// Calendar months count from 0, so month 01 becomes 0.
			mm = mm - 1;

			calendar.set(Calendar.YEAR, yy);
			calendar.set(Calendar.MONTH, mm);
			calendar.set(Calendar.DAY_OF_MONTH, dd);
			// Clearing the time fields makes the result midnight in the default time zone.
			calendar.set(Calendar.MILLISECOND, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			// Uzmi datum
			datRodj = calendar.getTime();
		}
		catch (Exception e) {
			throw new CustomException(e.getMessage());
		}
		return datRodj;
	}

	/**
	 * Odreduje valjanost JMBGa na osnovu datuma rodenja.
	 * 
	 * @param p_jmbg
	 *            JMBG koji se provjerava
	 * @param p_datRodj
	 *            datum s kojim se provjerava
	 * @return true ako je to moguci JMBG
	 */
	public static final boolean isJMBGDatRodjValid(String p_jmbg,
			Date p_datRodj) {
		// The format check must come first, because getDateFromJMBG throws an unchecked
		// IllegalArgumentException for non-digits that the catch below would not handle.
		if (!isJMBGValid(p_jmbg)) {
			return false;
		}
		try {
			// Date.equals compares milliseconds, so p_datRodj matches only if it is exactly local
			// midnight of the same day.
			if (getDateFromJMBG(p_jmbg).equals(p_datRodj)) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (CustomException e) {
			return false;
		}
	}
}

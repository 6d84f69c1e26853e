package hr.fer.zpm.db.app.enterprise.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Klasa za pomoć pri implementaciji sortiranja ovisnog o bazi podataka.
 * Sortiranja se dodaju pozivom metode <code>addOrderBy</code>. Dani aliasi se prevode u prava
 * imena kolona u bazi temeljem mape koju vraća <code>getFieldMap()</code>.
 * Metoda <code>getOrderByPart()</code> potom vraća gotovi ORDER BY dio upita.
 */
public abstract class OrderBySupport implements Serializable {
	
	public static final String ASC = "ASC";
	public static final String DESC = "DESC";
	
	/**
	 * Entries are never removed, so repeated calls accumulate, duplicates included.
	 */
	private List orderByList = new ArrayList();
	
	/**
	 * Potrebno je vratiti mapu <code>alias -> POLJE_U_TABLICI</code>.
	 * 
	 */
	protected abstract Map getFieldMap();
	
	/**
	 * Dodaje sortiranje po polju s danim aliasom. Nepoznati alias ili neispravan smjer se ignoriraju.
	 *  
	 * @param fieldAlias jedan od aliasa iz mape <code>getFieldMap()</code>
	 * @param order samo 'ASC' ili 'DESC'
	 */
	public void addOrderBy(String fieldAlias, String order) {
		// Only aliases from the map reach the SQL, so the raw caller text is never appended. An
		// unknown alias is silently ignored.
		String fieldName = (String) getFieldMap().get(fieldAlias);
		if (fieldName == null || fieldName.equals("")) return;
		// The comparison is case sensitive, so "asc" is dropped. A null order throws
		// NullPointerException.
		if (order.equals(OrderBySupport.ASC) || order.equals(OrderBySupport.DESC)) {
			orderByList.add(fieldName + " " + order);
		}
	}
	
	/**
	 * Vraća gotovi Order By dio selecta, ili string duljine 0 ukoliko nisu postavljana sortiranja.
	 */
	public String getOrderByPart() {
		// Entries keep the order in which they were added. For example, two entries produce "ORDER
		// BY A ASC, B DESC" with no trailing space.
		int size = orderByList.size();
		if (size < 1) return "";
		StringBuffer sb = new StringBuffer("ORDER BY ");
		for (int i = 0; i < size; i++) {
			sb.append((String) orderByList.get(i));
  		if (i < size - 1) sb.append(", ");
  	}
		return sb.toString(); 
	}

}

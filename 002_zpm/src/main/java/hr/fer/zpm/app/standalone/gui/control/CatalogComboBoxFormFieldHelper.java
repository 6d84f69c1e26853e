/*
 * Builds combo-box form fields whose keys, display values and optional icons come from one catalog
 * table read through a DbCursor shared by the whole class. The main overload first checks that all
 * wrapper fields belong to one wrapper and that the order and filter arguments come in matching
 * pairs. It then builds a plain SELECT and, when a filter is given, a second SELECT with a
 * --value-- placeholder, fills the combo through ComboBoxFormFieldFactory, and wires a
 * ComboValuesAdapter to the filter field. The adapter reloads the combo's keys and values from the
 * filtered query whenever the filter field's value changes or the popup opens. If the query fails,
 * the combo gets a single placeholder entry instead of an exception.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperFieldChangeListener;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Pomocna klasa za stvaranje formfieldova koji moraju dohvatiti vrijednosti iz kataloga (i slike) i prikazati ih kao kombo
 * 
 *
 */
public class CatalogComboBoxFormFieldHelper {

	/**
	 * Dbcursor za dohvacanje vrijednosti iz kataloga
	 */
	private static DbCursor dbCursor = new DbCursor();

	/**
	 * Stvori ComboBoxFormField kojem se vrijednosti dohvacaju iz kataloga.
	 * 
	 * @param name
	 *            ime novog ComboBoxFormField-a
	 * @param preLab
	 *            definicija natpisa
	 * @param postLab
	 *            definicija natpisa sa desne strane
	 * @param len
	 * 			  default velicina
	 * @param keysWf
	 *            wrapperfield-kljuc
	 * @param valuesWf
	 * 			  wrapperfield-vrijednost
	 * @param nullable
	 * 			  moze li vrijednost biti prazna
	 * @param showKeys
	 * 			  boolean koji određuje ispisujemo li kljuc + opis ili samo opis
	 * @param orderByWfs
	 * 			  polja po kojima se sortira ispis
	 * @param orderByDirections
	 * 			  smjerovi za sortiranje ispisa
	 * @param filterKeys
	 * 			  uvjeti za filtriranje kataloga
	 * @param form
	 * 			  forma kojoj pripada
	 * @return ComboBoxFormField
	 * 
	 */
	public static ComboBoxFormField createComboBoxFormField(
			final String name, final String preLab, final String postLab, final int len,
			final WrapperField keysWf, final WrapperField valuesWf,
			final boolean nullable, final boolean showKeys,
			final WrapperField[] orderByWfs, final String[] orderByDirections,
			final String filterKeys, final ClassicForm form) {
		// Shortest form: row and column 0, height 1, all label positions 0, no images, no filter
		// field and no predefined WHERE part.
		return createComboBoxFormField(name, preLab, postLab, 0, 0, len, 1, 0,
				0, 0, 0, keysWf, valuesWf, null, nullable,
				showKeys, orderByWfs,orderByDirections, filterKeys,
				form, null, null);
	}

	/**
	 * Ista metoda kao i ova iznad s dodatkom filtriranja formfieldom
	 * 
	 * @param name
	 *            ime novog ComboBoxFormField-a
	 * @param preLab
	 *            definicija natpisa
	 * @param postLab
	 *            definicija natpisa sa desne strane
	 * @param len
	 * 			  default velicina
	 * @param keysWf
	 *            wrapperfield-kljuc
	 * @param valuesWf
	 * 			  wrapperfield-vrijednost
	 * @param nullable
	 * 			  moze li vrijednost biti prazna
	 * @param showKeys
	 * 			  boolean koji određuje ispisujemo li kljuc + opis ili samo opis
	 * @param orderByWfs
	 * 			  polja po kojima se sortira ispis
	 * @param orderByDirections
	 * 			  smjerovi za sortiranje ispisa
	 * @param filterKeys
	 * 			  uvjeti za filtriranje kataloga
	 * @param form
	 * 			  forma kojoj pripada
	 * @param ffWithFilterValue
	 * 			  formfield ciju vrijednost filtriram
	 * @param predefinedWherePart
	 * 			  opći dio u where dijelu
	 * @return ComboBoxFormField
	 * 
	 */
	public static ComboBoxFormField createComboBoxFormField(
			final String name, final String preLab, final String postLab, final int len,
			final WrapperField keysWf, final WrapperField valuesWf,
			final boolean nullable, final boolean showKeys,
			final WrapperField[] orderByWfs, final String[] orderByDirections,
			final String filterKeys, final ClassicForm form,
			final FormField ffWithFilterValue, final String predefinedWherePart) {
		// Same defaults as above, but it forwards the filter pair; both must be null or both set,
		// or the main overload throws.
		return createComboBoxFormField(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0,
				keysWf, valuesWf, null, nullable, showKeys,
				orderByWfs,orderByDirections, filterKeys,
				form, ffWithFilterValue, predefinedWherePart);
	}
	
	/**
	 * Stvori ComboBoxFormField kojem se kao vrijednosti dodaju stvari sa slikama.
	 * 
	 * @param name
	 *            ime novog ComboBoxFormField-a
	 * @param preLab
	 *            definicija natpisa
	 * @param postLab
	 *            definicija natpisa sa desne strane
	 * @param len
	 * 			  default velicina
	 * @param keysWf
	 *            wrapperfield-kljuc
	 * @param valuesWf
	 * 			  wrapperfield-vrijednost
	 * @param imagesWf
	 * 			  wrapperfield-ikona
	 * @param nullable
	 * 			  moze li vrijednost biti prazna
	 * @param showKeys
	 * 			  boolean koji određuje ispisujemo li kljuc + opis ili samo opis
	 * @param orderByWfs
	 * 			  polja po kojima se sortira ispis
	 * @param orderByDirections
	 * 			  smjerovi za sortiranje ispisa
	 * @param filterKeys
	 * 			  uvjeti za filtriranje kataloga
	 * @param form
	 * 			  forma kojoj pripada
	 * @return ComboBoxFormField
	 * 
	 */
	public static ComboBoxFormField createComboBoxFormField(
			final String name, final String preLab, final String postLab, final int len,
			final WrapperField keysWf, final WrapperField valuesWf,
			final WrapperField imagesWf, final boolean nullable, final boolean showKeys,
			final WrapperField[] orderByWfs, final String[] orderByDirections,
			final String filterKeys, final ClassicForm form) {
		// Image variant with no filter; imagesWf must be a LongvarbinaryField, because rows are
		// cast to it when icons are read.
		return createComboBoxFormField(name, preLab, postLab, 0, 0, len, 1, 0, 0, 0, 0,
				keysWf, valuesWf, imagesWf, nullable, showKeys,
				orderByWfs,orderByDirections, filterKeys, form, null,null);
	}
	
	/**
	 * Stvori ComboBoxFormField kojem se vrijednosti (i eventualno slike) dohvacaju iz kataloga.
	 * 
	 * @param name
	 *            ime novog ComboBoxFormField-a
	 * @param preLab
	 *            definicija natpisa
	 * @param postLab
	 *            definicija natpisa sa desne strane
	 * @param formRow
	 *            pozicija komponente
	 * @param formColumn
	 *            pozicija komponente
	 * @param formFieldCharWidth
	 * 			  sirina komponente
	 * @param formFieldCharHeight
	 * 			  visina komponente
	 * @param formPreLabelRow
	 *            pozicija natpisa
	 * @param formPreLabelColumn
	 *            pozicija natpisa
	 * @param formPostLabelRow
	 *            pozicija natpisa sa desne strane
	 * @param formPostLabelColumn
	 *            pozicija natpisa sa desne strane
	 * @param keysWf
	 *            wrapperfield-kljuc
	 * @param valuesWf
	 * 			  wrapperfield-vrijednost
	 * @param imagesWf
	 * 			  wrapperfield-ikona
	 * @param nullable
	 * 			  moze li vrijednost biti prazna
	 * @param showKeys
	 * 			  boolean koji određuje ispisujemo li kljuc + opis ili samo opis
	 * @param orderByWfs
	 * 			  polja po kojima se sortira ispis
	 * @param orderByDirections
	 * 			  smjerovi za sortiranje ispisa
	 * @param filterKeys
	 * 			  uvjeti za filtriranje kataloga
	 * @param form
	 * 			  forma kojoj pripada
	 * @param ffWithFilterValue
	 * 			  formfield ciju vrijednost filtriram
	 * @param predefinedWherePart
	 * 			  opći dio u where dijelu
	 * @return ComboBoxFormField
	 * 
	 */
	public static ComboBoxFormField createComboBoxFormField(
			final String name, final String preLab, final String postLab, final int formRow,
			final int formColumn, final int formFieldCharWidth,
			final int formFieldCharHeight, final int formPreLabelRow,
			final int formPreLabelColumn, final int formPostLabelRow,
			final int formPostLabelColumn, final WrapperField keysWf,
			final WrapperField valuesWf, final WrapperField imagesWf,
			boolean nullable, final boolean showKeys,
			final WrapperField[] orderByWfs, final String[] orderByDirections,
			final String filterKeys, final ClassicForm form,
			final FormField ffWithFilterValue, final String predefinedWherePart) {

		// Everything after this depends on useImages: the extra checks, the third column in the
		// query, the fields bound to the cursor and which factory overload is called.
		boolean useImages = imagesWf != null;
		
		//da budu svi wrapperi isti
		if (keysWf.getWrapper() != valuesWf.getWrapper()) throw new Error("Pokušavate koristiti combo za katalog, a ključevi i vrijednosti ne pripadaju istom wrapperu?");
		// All fields must share one wrapper because the query reads every column from valuesWf's
		// table only.
		if (useImages) {
			if (keysWf.getWrapper() != imagesWf.getWrapper()) throw new Error("Pokušavate koristiti combo za katalog, a ključevi i slike ne pripadaju istom wrapperu?");
			if (imagesWf.getWrapper() != valuesWf.getWrapper()) throw new Error("Pokušavate koristiti combo za katalog, a slike i vrijednosti ne pripadaju istom wrapperu?");
		}
		// The directions are required whenever order fields are given, and each order field must
		// come from the same wrapper.
		if (orderByWfs!=null) {
			if (orderByDirections==null) throw new Error("Pokušavate koristiti combo za katalog, a polja za poredak i smjerovi poretka nisu ispravno definirani.");
			for (WrapperField wrapperField : orderByWfs) {
				if (wrapperField.getWrapper()!=valuesWf.getWrapper()) throw new Error("Pokušavate koristiti combo za katalog, a vrijednosti i polja za poredak ne pripadaju istom wrapperu?");
			}
		}
		// Together with the check above, this makes the order fields and directions both null or
		// both set, and of equal length, so the ORDER BY loop can index them in parallel.
		if (orderByDirections!=null) {
			if (orderByWfs==null) throw new Error("Pokušavate koristiti combo za katalog, a polja za poredak i smjerovi poretka nisu ispravno definirani");
			if (orderByWfs.length != orderByDirections.length) throw new Error("Pokušavate koristiti combo za katalog, a polja za poredak i smjerovi poretka ne sadrže jednak broj podataka");
		}
		
		// The filter field and the WHERE part are meaningful only together: the field supplies the
		// value that replaces the placeholder in the part.
		if ((ffWithFilterValue==null && predefinedWherePart!=null) || (ffWithFilterValue!=null && predefinedWherePart==null)) throw new Error("Pokušavate koristiti combo za katalog s filter wrapper fieldom, ali niste definirali i WF za filtriranje i predefinedWherePart koji ga koristi");
		// Refused at build time, so ComboValuesAdapter can always find --value-- in its filtered
		// query.
		if (predefinedWherePart!=null && !predefinedWherePart.contains("--value--")) throw new Error("Pokušavate koristiti combo za katalog, no predefinedWherePart ne sadrzi placeholder --value--");
		
		// With key ID, value NAME and table T, the query starts as "SELECT ID, NAME FROM T WHERE 1
		// = 1"; an image field adds a third column.
		String upit = "SELECT "+keysWf.getName()+", "+valuesWf.getName();
		String upitSFilterom = null;
		if (useImages) {
			upit += ", "+imagesWf.getName();
		}
		// WHERE 1 = 1 lets every optional condition that follows begin with AND, whether or not
		// another one came before it.
		upit += " FROM "+valuesWf.getWrapper().getTableSelectName()+" WHERE 1 = 1";
		// filterKeys is inserted verbatim as the IN list, e.g. "1, 2, 3" gives " AND ID IN (1, 2,
		// 3) ".
		if (filterKeys!=null) {
			upit+=" AND " + keysWf.getName() + " IN (" + filterKeys +") ";
		}
		// The filtered query is copied before ORDER BY is added, so its predicate lands in the
		// WHERE clause, e.g. "... WHERE 1 = 1 AND PARENT = --value--", and it gets its own ORDER
		// BY below.
		if (predefinedWherePart!=null) upitSFilterom=upit + " AND " + predefinedWherePart;
		
		//poredak
		if (orderByWfs!=null) {
			// Fields and directions are paired by index, e.g. NAME/ASC and ID/DESC give " ORDER BY
			// NAME ASC, ID DESC".
			upit+=" ORDER BY ";
			for (int i=0;i<orderByWfs.length;i++) {
				if (i>0) upit+=", ";
				upit+=orderByWfs[i].getName();
				upit += " "+orderByDirections[i];
			}
			if (upitSFilterom!=null) {
				upitSFilterom += " ORDER BY ";
				for (int i=0;i<orderByWfs.length;i++) {
					if (i>0) upitSFilterom+=", ";
					upitSFilterom+= orderByWfs[i].getName();
					upitSFilterom += " "+orderByDirections[i];
				}
			}
		}
	
		//izvadi u liste sto treba za puniti combo
		List<String> keys = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		// Filled only when useImages is set, and then in step with keys, so index i refers to the
		// same row in all three lists.
		List<Icon> images = new ArrayList<Icon>();
		try {
			//ako upit ne uspije, combo se puni sa "Nema vrijednosti u katalogu"
			if (useImages) {
				// The fields passed here are the ones read back after each fetchNext; the order
				// must match the SELECT columns.
				dbCursor.openAndRelease(upit, new WrapperField[] { keysWf, valuesWf, imagesWf });
			} else {
				dbCursor.openAndRelease(upit, new WrapperField[] { keysWf, valuesWf });				
			}
			while (dbCursor.fetchNext()) {
				keys.add(keysWf.getFormatted());
				// With showKeys a row shows as "key - value", e.g. "7 - Zagreb", while the stored
				// key stays "7".
				if (showKeys) {
					values.add(keysWf.getFormatted() + " - " + valuesWf.getFormatted());
				} else {
					values.add(valuesWf.getFormatted());
				}
				if (useImages) {
					// A cast, so an image field of any other type fails here with
					// ClassCastException, not with SQLException.
					images.add(((LongvarbinaryField)imagesWf).getImageIcon());
				}
			}
		} catch (SQLException e) {
			// Rows fetched before the failure stay in the lists, and the placeholder row with key
			// " " is appended after them.
			keys.add(" ");
			values.add("Nema vrijednosti u katalogu");
		}
		
		// With no rows the default key below would be keys[0] and throw, so an empty catalog
		// forces a nullable combo whose default is " ".
		if (keys.size()==0) nullable=true;
		
		//stvaranje comboa s pocetnim vrijednostima
		ComboBoxFormField returnCombo;
		// The default selection is " " when nullable, otherwise the first catalog key; the image
		// overload also takes an extra false flag.
		if (useImages) {
			returnCombo = ComboBoxFormFieldFactory.createComboBoxFormField(name, preLab, postLab,
					formRow, formColumn, formFieldCharWidth, formFieldCharHeight,
					formPreLabelRow, formPreLabelColumn, formPostLabelRow,
					formPostLabelColumn,
					keys.toArray(new String[0]),values.toArray(new String[0]),
					images.toArray(new Icon[0]),nullable?" ":keys.toArray(new String[0])[0],nullable,false,form);
		} else {
			returnCombo = ComboBoxFormFieldFactory.createComboBoxFormField(name, preLab, postLab,
					formRow, formColumn, formFieldCharWidth, formFieldCharHeight,
					formPreLabelRow, formPreLabelColumn, formPostLabelRow,
					formPostLabelColumn,
					keys.toArray(new String[0]),values.toArray(new String[0]),
					nullable?" ":keys.toArray(new String[0])[0],nullable,form);
		}
		
		//list listener
		if (ffWithFilterValue!=null) {
			final ComboValuesAdapter comboValuesAdapter = new ComboValuesAdapter(returnCombo,upit,upitSFilterom,keysWf,valuesWf,showKeys);
			//dodaj listener (org upit, upit s filterom, odredjene wf za dbcursor)
			((AbstractFormField) ffWithFilterValue).addFormFieldChangeListener(comboValuesAdapter);
			((JComboBox)returnCombo.getFormComponent()).addPopupMenuListener(new PopupMenuListener() {
				
				// Before the list opens, the filter field's current value is pushed through the
				// adapter again, so the list matches that field even if no change event arrived.
				public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
					if (ffWithFilterValue instanceof ComboBoxFormField) {
						if (ffWithFilterValue.getWrapperField().isNull()) {
							comboValuesAdapter.ffValueSet(null);
						} else {
							// For a combo filter field, the adapter gets what getValue returns for
							// the raw key, not the key itself.
							comboValuesAdapter.ffValueSet(((ComboBoxFormField)ffWithFilterValue).getValue((String) ffWithFilterValue.getRawValue()));
						}
					} else {
						if (ffWithFilterValue.getWrapperField().isNull()) {
							comboValuesAdapter.ffValueSet(null);
						} else {
							comboValuesAdapter.ffValueSet(ffWithFilterValue.getRawValue());
						}
					}
				}
				public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
					
				}
				public void popupMenuCanceled(final PopupMenuEvent e) {
					
				}
			});
			
		}
		
		return returnCombo;
	}
	
	/**
	 * Adapter za building combova ovisnih o vrijednostima drugih wf/ffova
	 * 
	 *
	 */
	private static class ComboValuesAdapter implements FormFieldChangeListener, WrapperFieldChangeListener {
		/**
		 * Holds both queries and the bound fields, so each refresh reruns a query without
		 * rebuilding it; icons are never reloaded.
		 */
		private ComboBoxFormField combo;
		/**
		 * The filter value the combo was last rebuilt for; null means the combo still holds the
		 * unfiltered list.
		 */
		private Object oldReferencingValue;
		private String origUpit;
		private String filterUpit;
		private WrapperField keysWf;
		private WrapperField valuesWf;
		private boolean showKeys;

		/**
		 * 
		 * @param combo
		 * @param origUpit
		 * @param filterUpit
		 * @param keysWf
		 * @param valuesWf
		 * @param showKeys
		 */
		public ComboValuesAdapter(final ComboBoxFormField combo, final String origUpit, final String filterUpit, final WrapperField keysWf, final WrapperField valuesWf, final boolean showKeys) {
			this.combo = combo;
			this.origUpit = origUpit;
			this.filterUpit = filterUpit;
			this.keysWf = keysWf;
			this.valuesWf = valuesWf;
			this.showKeys = showKeys;
		}

		/**
		 * obavijesti da se value seta na neki ff
		 */
		public void ffValueSet(final Object newValue) {
			testAndRefresh(newValue);
		}
		
		/**
		 * obavijesti da se value seta na neki wf
		 */
		public void wfValueSet(final Object newValue) {
			// A wrapper-field change takes the same path as a form-field change.
			testAndRefresh(newValue);
		}

		/**
		 * Testira i odluci treba li/kako treba osvjeziti combo
		 * @param newValue
		 */
		private void testAndRefresh(final Object newValue) {
			// A refresh runs when exactly one of the old and new values is null, or when both are
			// set but differ; two nulls leave the combo as it is.
			if (oldReferencingValue!=null && newValue!=null) {
				if (!testSameValue(oldReferencingValue, newValue)) {
					refreshCombo(newValue);
				}
			} else if (oldReferencingValue==null && newValue!=null ||
					oldReferencingValue!=null && newValue==null) {
				refreshCombo(newValue);
			}
		}

		/**
		 * Test je li vrijednost jednaka
		 * @param a
		 * @param b
		 * @return
		 */
		private boolean testSameValue(Object a, Object b) {
			// Equality is also tried as Integer and then as Double on trimmed strings, so Integer
			// 5 equals " 5", and Double 2.5 equals "2.50".
			if (a.equals(b)) return true;
			
			//integeri
			Integer ia = null;
			Integer ib = null;
			if (a instanceof Integer) ia=(Integer) a;
			if (b instanceof Integer) ib=(Integer) b;
			if (a instanceof String) {
				try {
					ia = Integer.parseInt(((String)a).trim());
				} catch (Exception e) {
					
				}
			}
			if (b instanceof String) {
				try {
					ib = Integer.parseInt(((String)b).trim());
				} catch (Exception e) {
					
				}
			}
			// Integer 5 against "5.0" does not match here, because the parse fails, and it does
			// not match as Double either, because an Integer is never read as a Double, so it
			// counts as a change.
			if (ia!=null && ib!=null) {
				if (ia.intValue()==ib.intValue()) {
					return true;
				}
			}
			
			//doubleovi
			Double da = null;
			Double db = null;
			if (a instanceof Double) da=(Double) a;
			if (b instanceof Double) db=(Double) b;
			if (a instanceof String) {
				try {
					da = Double.parseDouble(((String)a).trim());
				} catch (Exception e) {
					
				}
			}
			if (b instanceof String) {
				try {
					db = Double.parseDouble(((String)b).trim());
				} catch (Exception e) {
					
				}
			}
			if (da!=null && db!=null) {
				if (da.doubleValue()==db.doubleValue()) {
					return true;
				}
			}
			
			// Anything that is not equal and that cannot be matched numerically counts as a new
			// value and causes a refresh.
			return false;
		}

		/**
		 * Preslozi liste kljuceva i vrijednosti u combu
		 * @param value
		 */	
		private void refreshCombo(Object value) {
			//izvadi u liste sto treba za puniti combo
			List<String> keys = new ArrayList<String>();
			List<String> values = new ArrayList<String>();
			String v;
			String upit;
			//ubaci vrijednosti
			if (value != null) {
				// Numbers go into the query unquoted, strings go through toSqlValue, and any other
				// type throws an Error.
				if (value instanceof Number) {
					v = String.valueOf(value);
				} else if (value instanceof String) {
					v = toSqlValue((String) value);
				} else {
					throw new Error("ComboValuesAdapter: nije podržan tip podataka za bind formfieldova ("+value.getClass()+")");
				}
				// replace substitutes every occurrence of the placeholder, so a predicate may use
				// the value more than once.
				upit = filterUpit.replace("--value--", v);
			} else {
				// A null filter value restores the query without the filter predicate, so the
				// combo lists the whole catalog again.
				upit = origUpit;
			}
			
			try {
				// Only keys and values are read here, even if the combo was created with images.
				dbCursor.openAndRelease(upit, new WrapperField[] { keysWf, valuesWf });
				while (dbCursor.fetchNext()) {
					keys.add(keysWf.getFormatted());
					if (showKeys) {
						values.add(keysWf.getFormatted()+" - "+valuesWf.getFormatted());
					} else {
						values.add(valuesWf.getFormatted());
					}
				}
			} catch (SQLException e) {
				// A failure gives the same single placeholder row as at creation time.
				keys.add(" ");
				values.add("Nema vrijednosti u katalogu");
			}
			
			//postavi komponente
			combo.setValues(keys.toArray(new String[0]),values.toArray(new String[0]));
			
			// Recorded after setValues, even after a failed query, so the same value does not
			// trigger another reload.
			oldReferencingValue=value;
		}

		/**
		 * Pretvara tekstualnu vrijednost u SQL literal za umetanje na mjesto --value--
		 * @param s
		 * @return
		 */
		private String toSqlValue(String s) {
			// Single quotes are doubled, so O'Neil becomes O''Neil, whether or not outer quotes
			// are added.
			String escaped = s.replace("'", "''");
			int idx = filterUpit.indexOf("--value--");
			int quotes = 0;
			for (int i = 0; i < idx; i++) {
				if (filterUpit.charAt(i) == '\'') quotes++;
			}
			// An odd count of quotes before the placeholder means it sits inside a literal such as
			// '--value--', so only the escaped text goes in; balanced quotes earlier in the query
			// keep the count even.
			if (quotes % 2 == 1) return escaped;
			try {
				// Outside a literal, text that parses as a BigDecimal after trimming ("42") is
				// inserted as given; anything else ("abc") is wrapped as 'abc'.
				new BigDecimal(s.trim());
				return s;
			} catch (NumberFormatException e) {
				return "'" + escaped + "'";
			}
		}
	}

}

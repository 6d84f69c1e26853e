/*
 * Supplies a calendar widget with the look of each day, a detail popup, a help and preferences
 * panel and legend drawing, all read from an XML document for one month. setMonth loads that
 * document for a unit code, rebuilds vrsteDana from its dozvoljeneVrsteDana element and keeps
 * odabraneVrDan, the per-code selection flags, from one month to the next. getDisplayAttributes,
 * getVrDanForDan and DetailDialog look up a day's dan element and match its vrDan children against
 * both maps, so setMonth must run before any of them. TypeOfDayCheckDialog edits odabraneVrDan and
 * repaints through the dialog set with setCalendarDialog. While memorizing is on, each painted day
 * also records its shown type in prikazaneVrDan, which is kept in priority order.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarProvider;
import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;

import isvu.util.xml.nasplan.KalendarXmlReport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IsvuCalendarProvider implements CalendarProvider, ActionConstants
{
	/**
	 * Point size for the day fonts built in setMonth and for the static attribute sets below;
	 * drawLegendItem rescales from it by its own factor.
	 */
	private static final int KALENDAR_DAN_FONT_SIZE = 12;
	private static final int IZBOR_VRDAN_FONT_SIZE = 12;
	/**
	 * Month document loaded by setMonth and searched by getDan; it is null until setMonth has run,
	 * so every day lookup depends on that call.
	 */
	private Document mjesec = null;
	/**
	 * Integer sifVrDan to VrDan, rebuilt on every setMonth; getDisplayAttributes writes per-day
	 * context into these shared instances.
	 */
	private HashMap vrsteDana = null; // dozvoljene vrste dana
	/**
	 * Integer sifVrDan to Boolean, created once and kept across months; readers unbox the value,
	 * so every code that appears on a day must have an entry here.
	 */
	private HashMap odabraneVrDan = null; // odabrane vrste dana
	private CalendarDialog calendarDialog;
	private String sifVU = null;
	/**
	 * Filled by addDisplayedTypeOfDay only while pamtiPrikazaneVrDan is true, emptied by
	 * resetDisplayedTypesOfDay and returned as the same live list by getDisplayedTypesOfDay.
	 */
	private java.util.List prikazaneVrDan = new ArrayList(); // prikazane vrste dana, poredane po prioritetu prikaza
	private boolean pamtiPrikazaneVrDan = false;

	/**
	 * One allowed type of day: its code, its display priority (a lower number wins in
	 * getDisplayAttributes), working-day mark and description, plus the akGodina, oznElUstNast and
	 * rbrElUstNast context copied from a particular day's vrDan element.
	 */
	class VrDan extends CalendarDisplayAttributes implements Serializable
	{
		private int sifVrDan = 0;
		private int prioritetPrikaza = 0;
		private char oznRadni;
		private String opisVrDan = null;
		private Integer akGodina = null;
		private String oznElUstNast = null;
		private Integer rbrElUstNast = null;

		/**
		 * setMonth passes the background color as the border color as well, so the cell border
		 * blends with the fill.
		 */
		public VrDan(int sifVrDan, int prioritetPrikaza, char oznRadni,
			String opisVrDan, Color borderColor, Color fgColor,
			Color bgColor, Font font)
		{
			super(borderColor, fgColor, bgColor, font);
			this.sifVrDan = sifVrDan;
			this.prioritetPrikaza = prioritetPrikaza;
			this.oznRadni = oznRadni;
			this.opisVrDan = opisVrDan;
		}

		/**
		 * The three context setters are called once per day being processed; on a shared instance
		 * from vrsteDana each call overwrites the values left by the previous day.
		 */
		public void setAkGodina(Integer akGodina)
		{
			this.akGodina = akGodina;
		}

		public void setOznElUstNast(String oznElUstNast)
		{
			this.oznElUstNast = oznElUstNast;
		}

		public void setRbrElUstNast(Integer rbrElUstNast)
		{
			this.rbrElUstNast = rbrElUstNast;
		}

		/// getters

		public Integer getAkGodina()
		{
			return this.akGodina;
		}

		public String getOznElUstNast()
		{
			return this.oznElUstNast;
		}

		public Integer getRbrElUstNast()
		{
			return this.rbrElUstNast;
		}

		public int getSifVrDan()
		{
			return this.sifVrDan;
		}

		public int getPrioritetPrikaza()
		{
			return this.prioritetPrikaza;
		}

		public char getOznRadni()
		{
			return this.oznRadni;
		}

		public String getOpisVrDan()
		{
			return this.opisVrDan;
		}
	}

	/**
	 * Fallback look for a day with an empty type code or with no selected type.
	 */
	private static final CalendarDisplayAttributes radniDan = new CalendarDisplayAttributes(Color.white,
		Color.black, Color.white, new Font("SansSerif", Font.PLAIN, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE));
	private static final CalendarDisplayAttributes nedjelja = new CalendarDisplayAttributes(Color.white,
		Color.red, Color.white, new Font("SansSerif", Font.BOLD, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE));
	private static final CalendarDisplayAttributes dayName = new CalendarDisplayAttributes(Color.white,
		Color.black, Color.yellow, new Font("SansSerif", Font.BOLD, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE));

	/**
	 * Keeps the day's own colors and font but uses the foreground color for the border, so a
	 * selected cell is outlined in its text color.
	 */
	public CalendarDisplayAttributes getSelectionDisplayAttributes(Calendar day)
	{
		CalendarDisplayAttributes cda = getDisplayAttributes(day);

		return new CalendarDisplayAttributes(cda.getFgColor(), cda.getFgColor(), cda.getBgColor(), cda.getFont());
	}

	/**
	 * Picks, among the day's vrDan children, the selected type with the smallest prioritetPrikaza.
	 * Example: codes 3 (priority 2) and 7 (priority 5), both selected, give min 2 and the colors
	 * of code 3. If a child with an empty sifVrDan is met, radniDan is returned at once, ignoring
	 * any later children.
	 */
	public CalendarDisplayAttributes getDisplayAttributes(Calendar day)
	{
		Node dan = getDan(day);
		NodeList vrsteZaDan = dan.getChildNodes();
		VrDan v = null;
		Node pomocni = null;
		// sifMin stays 0 when no selected type is found, so the lookup after the loop finds a type
		// only if code 0 is allowed; otherwise the day falls back to radniDan.
		int sifMin = 0;
		int min = Integer.MAX_VALUE;
		int pri;

		for (int pozicija = 0; pozicija < vrsteZaDan.getLength(); pozicija++)
		{
			pomocni = vrsteZaDan.item(pozicija);
			if (pomocni.getNodeName().equals("vrDan"))
			{
				NamedNodeMap atributi = pomocni.getAttributes();
				Attr sifra = (Attr) atributi.getNamedItem("sifVrDan");
				Attr akGodina = (Attr) atributi.getNamedItem("akGodina");
				Attr oznElUstNast = (Attr) atributi.getNamedItem("oznElUstNast");
				Attr rbrElUstNast = (Attr) atributi.getNamedItem("rbrElUstNast");

				String sifraString = sifra.getNodeValue();

				if ((sifraString == null) || (sifraString.equals("")))
				{
					return radniDan;
				} else
				{
					// The code must parse as an integer and be a key of vrsteDana, and akGodina
					// must be numeric, or the lookup and the parse below throw.
					int sif = (new Integer(sifraString)).intValue();

					// This mutates the shared instance; putting it back under the same key stores
					// the same object again.
					v = (VrDan) vrsteDana.get(new Integer(sif));
					v.setAkGodina(new Integer(akGodina.getNodeValue()));
					v.setOznElUstNast(oznElUstNast.getNodeValue());
					// rbrElUstNast is set only when non-empty, so otherwise the value from an
					// earlier day stays on the shared instance.
					if (!(rbrElUstNast.getNodeValue().equals("")) && (rbrElUstNast.getNodeValue() != null))
					{
						v.setRbrElUstNast(new Integer(rbrElUstNast.getNodeValue()));
					}
					vrsteDana.put(new Integer(sif), v);
					pri = v.getPrioritetPrikaza();

					Boolean odabrana = (Boolean) this.odabraneVrDan.get(new Integer(sif));
					// The strict comparison means that among equal priorities the first child in
					// document order wins.
					if ((odabrana.booleanValue() == true) && (pri < min))
					{
						min = pri;
						sifMin = sif;
					}
				}
			}
		}

		VrDan vrDan = (VrDan) vrsteDana.get(new Integer(sifMin));
		// Recorded only when memorizing was switched on with setMemorizeDisplayedTypesOfDay.
		if ((this.pamtiPrikazaneVrDan) && (vrDan != null))
		{
			this.addDisplayedTypeOfDay(vrDan);
		}

		if (vrDan == null)
		{
			return radniDan;
		} else
		{
			return new CalendarDisplayAttributes(vrDan.getBorderColor(), vrDan.getFgColor(), vrDan.getBgColor(), vrDan.getFont());
		}
	}

	/**
	 * Scans every dan element in document order and returns the first whose rbrDanMjesec equals
	 * the day of month of the argument; year and month are not compared, and null comes back when
	 * nothing matches.
	 */
	private Node getDan(Calendar day)
	{
		Node dan;
		Node node;
		boolean stop = false;

		int danUMjesecu = day.get(Calendar.DAY_OF_MONTH);

		NodeList nl = mjesec.getElementsByTagName("dan");
		dan = null;
		int pozicija = 0;
		while (!stop && (pozicija < nl.getLength()))
		{
			node = nl.item(pozicija);
			Node p = node.getParentNode();
			NamedNodeMap pa = p.getAttributes();
			NamedNodeMap atributi = node.getAttributes();
			Attr rbrDanMjesec = (Attr) atributi.getNamedItem("rbrDanMjesec");
			if ((rbrDanMjesec != null) && ((new Integer(rbrDanMjesec.getNodeValue())).intValue() == danUMjesecu))
			{
				dan = node;
				stop = true;
			}
			pozicija++;
		}

		return dan;
	}

	/**
	 * Unlike getDisplayAttributes, this builds a fresh VrDan copy for each child, so the shared
	 * instances stay untouched. It returns only the selected types, in document order, each
	 * carrying this day's context, and skips children with an empty code.
	 */
	public java.util.List getVrDanForDan(Calendar dayInMonth)
	{
		java.util.List vrste = new ArrayList();
		Node day = getDan(dayInMonth);

		NodeList vrsteZaDan = day.getChildNodes();
		VrDan v = null;
		VrDan v2 = null;
		Node pomocni = null;
		int min = Integer.MAX_VALUE;

		for (int pozicija = 0; pozicija < vrsteZaDan.getLength(); pozicija++)
		{
			pomocni = vrsteZaDan.item(pozicija);
			if (pomocni.getNodeName().equals("vrDan"))
			{
				NamedNodeMap atributi = pomocni.getAttributes();
				Attr sifra = (Attr) atributi.getNamedItem("sifVrDan");
				String sifraString = sifra.getNodeValue();
				if (((sifraString != null) && !(sifraString.equals(""))))
				{
					int sif = (new Integer(sifraString)).intValue();

					v = (VrDan) vrsteDana.get(new Integer(sif));

					v2 = new IsvuCalendarProvider.VrDan(v.getSifVrDan(),
						v.getPrioritetPrikaza(), v.getOznRadni(),
						v.getOpisVrDan(), v.getBorderColor(), v.getFgColor(),
						v.getBgColor(), v.getFont());

					Boolean odabrana = (Boolean) this.odabraneVrDan.get(new Integer(sif));
					if (odabrana.booleanValue() == true)
					{
						Attr akGodina = (Attr) atributi.getNamedItem("akGodina");
						v2.setAkGodina(new Integer(akGodina.getNodeValue()));
						Attr oznElUstNast = (Attr) atributi.getNamedItem("oznElUstNast");
						v2.setOznElUstNast(oznElUstNast.getNodeValue());
						Attr rbrElUstNast = (Attr) atributi.getNamedItem("rbrElUstNast");
						String rbr = rbrElUstNast.getNodeValue();
						// An absent or empty rbrElUstNast leaves the copy's value null, which
						// DetailDialog treats as no ordinal.
						if (rbr != null)
						{
							if (!(rbr.equals("")))
							{
								int rbrInt = (new Integer(rbr)).intValue();
								v2.setRbrElUstNast(new Integer(rbrInt));
							}
						}
						vrste.add(v2);
					}
				}
			}
		}

		return vrste;
	}

	public CalendarDisplayAttributes getDayNameAttributes()
	{
		return dayName;
	}

	/**
	 * The dialog is modal, so setVisible blocks until the user closes it.
	 */
	public void showDetails(final Dialog parent, final Point loc, final Calendar day)
	{
		DetailDialog d = new DetailDialog(parent, day);

		d.setLocation(loc);
		d.setVisible(true);
	}

	/**
	 * Shows the date, two unit names and then one header per group of types that share academic
	 * year, unit mark and ordinal, each followed by that group's descriptions.
	 */
	class DetailDialog extends JDialog
	{
		JLabel l;

		/**
		 * Every entry in al shares the same context (the constructor groups them), so the first
		 * entry alone builds the header. Example: oznElUstNast "S" with rbr 2 gives the suffix ",
		 * Semestar, 2."; a mark other than S, T or K is appended as it stands, without a comma.
		 */
		private void addDetailSubLevel(java.util.List al)
		{
			if (!al.isEmpty())
			{
				VrDan vrdan = (VrDan) al.get(0);

				String naslov = vrdan.getOznElUstNast();

				if (naslov == null)
				{
					naslov = "";
				} else if (naslov.equals("S"))
				{
					naslov = ", Semestar";
				} else if (naslov.equals("T"))
				{
					naslov = ", Trimestar";
				} else if (naslov.equals("K"))
				{
					naslov = ", Kvartal";
				}

				if (vrdan.getRbrElUstNast() != null)
				{
					Integer rbr = vrdan.getRbrElUstNast();

					naslov = naslov + ", " + rbr.toString() + ".";
				}

				l = new JLabel("   Akademska godina " + vrdan.getAkGodina().toString() + naslov);
				((GridLayout) getContentPane().getLayout()).setRows(((GridLayout) getContentPane().getLayout()).getRows() + 1);
				getContentPane().add(l);
				// Nested swap loop that sorts al ascending by priority. Example: priorities [5,
				// 2]; at j = 1, i = 0 the test 2 < 5 swaps them, giving [2, 5].
				for (int j = 0; j < al.size(); j++)
				{
					for (int i = 0; i < al.size(); i++)
					{
						if (((VrDan) al.get(j)).getPrioritetPrikaza() < ((VrDan) al.get(i)).getPrioritetPrikaza())
						{
							Object tmp = al.get(i);

							al.set(i, al.get(j));
							al.set(j, tmp);
						}
					}
				}

				for (int i = 0; i < al.size(); i++)
				{
					vrdan = (VrDan) al.get(i);
					l = new JLabel("      " + vrdan.getOpisVrDan());
					l.setOpaque(true);
					l.setBackground(vrdan.getBgColor());
					l.setForeground(vrdan.getFgColor());
					l.setFont(vrdan.getFont());
					getContentPane().add(l);
				}
			}
		}

		public DetailDialog(Dialog parent, Calendar day)
		{
			super(parent, true);
			setTitle("Detalji");
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			java.util.List vrste = getVrDanForDan(day);

			// Rows = types + 4 fixed labels; addDetailSubLevel adds a row for each group header.
			getContentPane().setLayout(new GridLayout(vrste.size() + 4, 1));

			l = new JLabel(sdf.format(day.getTime()));
			getContentPane().add(l);

			l = new JLabel(Globals.temUstanova.nazOrgJed.getValue().toString());
			getContentPane().add(l);

			l = new JLabel(Globals.temUstanova.nadOrgJed.nazOrgJed.getValue().toString());
			getContentPane().add(l);

			l = new JLabel("");
			getContentPane().add(l);

			int j = 0;
			java.util.List indexiZaBrisanje = new ArrayList();

			if (!vrste.isEmpty())
			{
				// Takes the first remaining entry as the key, collects every entry whose three
				// context fields match it (a null matches only a null), shows the group and
				// removes it. Example: A(1, S, 1), B(1, S, 2), C(1, S, 1) give the groups {A, C}
				// and then {B}. The key always matches itself, so each pass shrinks the list and
				// the loop ends.
				while (!vrste.isEmpty())
				{
					java.util.List tmp = new ArrayList();

					VrDan usporedba = (VrDan) vrste.get(0);

					for (j = 0; j < vrste.size(); j++)
					{
						VrDan vrdan = (VrDan) vrste.get(j);

						if (((vrdan.getAkGodina() != null && usporedba.getAkGodina() != null) ? vrdan.getAkGodina().equals(usporedba.getAkGodina()) : (vrdan.getAkGodina() == null && usporedba.getAkGodina() == null)) &&
							((vrdan.getOznElUstNast() != null && usporedba.getOznElUstNast() != null) ? vrdan.getOznElUstNast().equals(usporedba.getOznElUstNast()) : (vrdan.getOznElUstNast() == null && usporedba.getOznElUstNast() == null)) &&
							((vrdan.getRbrElUstNast() != null && usporedba.getRbrElUstNast() != null) ? vrdan.getRbrElUstNast().equals(usporedba.getRbrElUstNast()) : (vrdan.getRbrElUstNast() == null && usporedba.getRbrElUstNast() == null)))
						{
							tmp.add(vrdan);
							indexiZaBrisanje.add(new Integer(j));
						}
					}
					addDetailSubLevel(tmp);

					// brisanje elemenata
					for (j = indexiZaBrisanje.size() - 1; j >= 0; j--)
					{
						vrste.remove(((Integer) indexiZaBrisanje.get(j)).intValue());
					}
					indexiZaBrisanje.clear();
				}
			}

			pack();
		}
	}

	/**
	 * Builds a panel with help and preferences buttons. Each listener is attached both to its
	 * button and, as a keyboard action on compToRegister, to the keystroke KeyStrokeManager maps
	 * to the action name, active while that window has focus.
	 */
	public JComponent getHelpPanel(JComponent compToRegister)
	{
		// add dodatno gumb Help
		ControlButton helpButton = new ControlButton("Upute za rad (F1)", ControlButton.getIconForAction("Upute za rad (F1)"), false);
		helpButton.setToolTipText("Pomo\u0107" + KeyStrokeManager.getTooltipKeyForAction("Upute za rad (F1)"));
		ActionListener helpListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				MessageDialog.information("Operacije s kalendarom\n\n" +
					"Ozna\u010davanje datuma - jednostruki klik mi\u0161em\n" +
					"Ozna\u010davanje intervala:\n" +
					" - povla\u010denjem mi\u0161a s pritisnutom lijevom tipkom\n" +
					" - ozna\u010davenjem datuma uz pritisnutu tipku SHIFT\n" +
					"Prijenos ozna\u010denog datuma u pozivaju\u0107i prozor i zatvaranje kalendara:\n" +
					" - pritiskom na gumb \"Prenesi\"\n"+
					" - pritiskom na tipku F10\n"+
					"Zatvaranje kalendara bez prijenosa:\n" +
					" - pritiskom na gumb \"Zatvori\"\n" +
					" - pritiskom na tipku Esc\n" +
					"Prikaz detalja ozna\u010denog dana - klik desnom tipkom mi\u0161a\n");
			}
		};
		helpButton.addActionListener(helpListener);
		compToRegister.registerKeyboardAction(helpListener, "Upute za rad (F1)", KeyStrokeManager.getKeyStrokeForAction("Upute za rad (F1)"), JComponent.WHEN_IN_FOCUSED_WINDOW);

		// dodaj gumb za odabir prikazanih vrsta dana
		ControlButton prefButton = new ControlButton("Preferences", ControlButton.getIconForAction("Preferences"), false);
		prefButton.setToolTipText("Odabir vrste dana koje \u0107e prikazati" + KeyStrokeManager.getTooltipKeyForAction("Preferences"));
		ActionListener preferencesListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Uses calendarDialog as the parent and later for repaints, so setCalendarDialog
				// must have been called first.
				IsvuCalendarProvider.TypeOfDayCheckDialog todcd = new IsvuCalendarProvider.TypeOfDayCheckDialog(calendarDialog);

				todcd.show();
			}
		};
		prefButton.addActionListener(preferencesListener);
		compToRegister.registerKeyboardAction(preferencesListener, "Preferences", KeyStrokeManager.getKeyStrokeForAction("Preferences"),
			JComponent.WHEN_IN_FOCUSED_WINDOW);

		JPanel p = new JPanel();
 		p.add(helpButton);
		p.add(prefButton);

		return p;
	}

	/**
	 * Requests the whole month: Calendar's 0-based month is shifted by one, and the range runs
	 * from day 1 to getActualMaximum, e.g. 30 for a 30-day month, in day.month.year form.
	 */
	public void setMonth(Calendar month) throws SQLException, IOException, CustomException
	{
		String sifVUString = null;
		// Without a unit set through setVU, the trimmed sifOrgJed of Globals.temUstanova is used.
		if (sifVU == null)
		{
			sifVUString = Globals.temUstanova.sifOrgJed.getString().trim();
		} else
		{
			sifVUString = sifVU;
		}

 		int year1 = month.get(Calendar.YEAR);
		int m1 = month.get(Calendar.MONTH) + 1;
		int year2 = month.get(Calendar.YEAR);
		int m2 = month.get(Calendar.MONTH) + 1;
		int day2 = month.getActualMaximum(Calendar.DAY_OF_MONTH);

		mjesec = KalendarXmlReport.getKalendarXml(sifVUString,
			"1." + m1 + "." + year1, "" + day2 + "." + m2 + "." + year2,
			DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());

		boolean korisnikJeOdabrao = false;

		// A non-null selection map means a month was loaded before; it is kept, and a type is set
		// as selected when it is first seen.
		if (this.odabraneVrDan != null)
		{
			korisnikJeOdabrao = true;
		} else
		{
			this.odabraneVrDan = new HashMap();
		}

		this.vrsteDana = new HashMap();
		Node pomocni = null;
		String javaFontName;

		// podaci za ispis opisVrDan i atributaPrikaza dohvaćaju se samo za
		// dozvoljene vrste dana, a ne za svaki pojavljeni dan
		NodeList lista = mjesec.getElementsByTagName("dozvoljeneVrsteDana");
		Node dozvoljeneVrsteDana = null;
		boolean nasao = false;
		int pozicija = 0;
		// Takes the first dozvoljeneVrsteDana element in document order; if there is none, the
		// variable stays null and reading its children fails.
		while (!nasao && (pozicija < lista.getLength()))
		{
			dozvoljeneVrsteDana = lista.item(pozicija);
			if (dozvoljeneVrsteDana.getNodeName().equals("dozvoljeneVrsteDana"))
			{
				nasao = true;
			}
			pozicija++;
		}
		// obilazak dozvoljenih vrsta dana
		lista = dozvoljeneVrsteDana.getChildNodes();
		Node vrDan = null;
		for (pozicija = 0; pozicija < lista.getLength(); pozicija++)
		{
			int sifVrDan = 0;
			int prioritetPrikaza = 0;
			char oznRadni = ' ';
			String opisVrDan = null;
			String fontStyleString = null;
			Color fgColor = null;
			Color bgColor = null;
			Font font = null;

			vrDan = lista.item(pozicija);
			// sifVrDan and prioritetPrikaza must be integers, and oznRadni keeps only the first
			// character of its attribute.
			if (vrDan.getNodeName().equals("vrDan"))
			{
				NamedNodeMap atributi = vrDan.getAttributes();
				Attr sif = (Attr) atributi.getNamedItem("sifVrDan");
				sifVrDan = new Integer(sif.getNodeValue()).intValue();
				Attr prioritet = (Attr) atributi.getNamedItem("prioritetPrikaza");
				prioritetPrikaza = new Integer(prioritet.getNodeValue()).intValue();
				Attr radni = (Attr) atributi.getNamedItem("oznRadni");
				oznRadni = radni.getNodeValue().charAt(0);
				NodeList djeca = vrDan.getChildNodes();

				int pozicija2 ;
				for (pozicija2 = 0; pozicija2 < djeca.getLength(); pozicija2++)
				{
					pomocni = djeca.item(pozicija2);
					if (pomocni.getNodeName().equals("opisVrDan"))
					{
						pomocni = pomocni.getFirstChild();
						opisVrDan = pomocni.getNodeValue();
					} else if (pomocni.getNodeName().equals("atributiPrikaza"))
					{
						NamedNodeMap atributiPrikaza = pomocni.getAttributes();
						Attr fontStyle = (Attr) atributiPrikaza.getNamedItem("fontStyle");
						Attr bg = (Attr) atributiPrikaza.getNamedItem("bgColor");
						Attr fg = (Attr) atributiPrikaza.getNamedItem("fgColor");
						Attr fontName = (Attr) atributiPrikaza.getNamedItem("fontName");
						javaFontName = null;

						// Maps the document's font names to Java logical font names; any other
						// value leaves javaFontName null.
						if (fontName.getNodeValue().equals("sanserif"))
						{
							javaFontName = "SansSerif";

						} else if (fontName.getNodeValue().equals("serif"))
						{
							javaFontName = "Serif";

						} else if (fontName.getNodeValue().equals("monospaced"))
						{
							javaFontName = "Monospaced";
						}

						fontStyleString = fontStyle.getNodeValue();
						// konverzija boja

						bgColor = CalendarDisplayAttributes.getColorFromString(bg.getNodeValue());
						fgColor = CalendarDisplayAttributes.getColorFromString(fg.getNodeValue());
						// Only plain, bold, italic and bold-italic are recognized; any other style
						// leaves font null.
						if (fontStyleString.equals("plain"))
						{
							font = new Font(javaFontName, Font.PLAIN, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE);
						}
						if (fontStyleString.equals("bold"))
						{
							font = new Font(javaFontName, Font.BOLD, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE);
						}
						if (fontStyleString.equals("italic"))
						{
							font = new Font(javaFontName, Font.ITALIC, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE);
						}
						if (fontStyleString.equals("bold-italic"))
						{
							font = new Font(javaFontName, Font.BOLD | Font.ITALIC, IsvuCalendarProvider.KALENDAR_DAN_FONT_SIZE);
						}
					}
				}

				VrDan vrstaDana = new VrDan(sifVrDan, prioritetPrikaza,
					oznRadni, opisVrDan, bgColor, fgColor, bgColor,
					font);
				vrsteDana.put(new Integer(sifVrDan), vrstaDana);

				// On the first load every type starts selected; later loads keep earlier choices
				// and mark only newly seen codes as selected.
				if ((korisnikJeOdabrao == false) || !this.odabraneVrDan.containsKey(new Integer(sifVrDan)))
				{
					this.odabraneVrDan.put(new Integer(sifVrDan), new Boolean(true));
				}
			}
		}
	}

	/**
	 * Clears the unit override, so the next setMonth falls back to Globals.temUstanova.
	 */
	public void reset()
	{
		sifVU = null;
	}

	public void setVU(String sifVU)
	{
		this.sifVU = sifVU;
	}

	/**
	 * Writes the document to the file through a default Transformer with indenting and UTF-8
	 * output, printing progress to standard output; an IOException prints a message and returns
	 * before the success line.
	 */
	private static void pomocniIspis(Document document, String XMLFilename)
	{
		System.out.println("   XML document generated. Trying to write it down to " + XMLFilename + " ...");

		try
		{
			FileOutputStream fos = new FileOutputStream(XMLFilename);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			StreamResult sr = new StreamResult(osw);
			TransformerFactory tFactory =
				TransformerFactory.newInstance();
			Transformer transformer = null;
			try
			{
				transformer = tFactory.newTransformer();
			} catch (TransformerConfigurationException e)
			{
			}
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			DOMSource source = new DOMSource(document);
			try
			{
				transformer.transform(source, sr);

			} catch (TransformerException e)
			{
			}
			osw.close();
		} catch (IOException ioe)
		{
			System.out.println("   XML writing error: " + ioe.toString());

			return;
		}

		System.out.println(" XML ispis - O.K.");
	}

	public void setCalendarDialog(CalendarDialog cd)
	{
		this.calendarDialog = cd;
	}

	public void resetDisplayedTypesOfDay()
	{
		this.prikazaneVrDan.clear();
	}

	public java.util.List getDisplayedTypesOfDay()
	{
		return this.prikazaneVrDan;
	}

	public void setMemorizeDisplayedTypesOfDay(boolean memorize)
	{
		this.pamtiPrikazaneVrDan = memorize;
	}

	/**
	 * Inserts vrDan keeping ascending priority and reports whether it was added. It compares only
	 * with the first entry whose priority is not lower: a smaller priority is inserted before it,
	 * an equal priority with a different code is inserted before it, and the same code is skipped.
	 * Example: priorities [1, 4] plus priority 3 give [1, 3, 4]; a priority above all entries is
	 * appended at the end.
	 */
	private boolean addDisplayedTypeOfDay(IsvuCalendarProvider.VrDan vrDan)
	{
		boolean retValue = false;

		if (!this.prikazaneVrDan.isEmpty())
		{
			for (int i = 0; i < this.prikazaneVrDan.size(); i++)
			{
				IsvuCalendarProvider.VrDan v = (IsvuCalendarProvider.VrDan) this.
					prikazaneVrDan.get(i);

				if (vrDan.getPrioritetPrikaza() <= v.getPrioritetPrikaza())
				{
					if (vrDan.getPrioritetPrikaza() ==
						v.getPrioritetPrikaza())
					{
						if (vrDan.getSifVrDan() != v.getSifVrDan())
						{
							this.prikazaneVrDan.add(i, vrDan);
							retValue = true;
						}
					} else
					{
						this.prikazaneVrDan.add(i, vrDan);
						retValue = true;
					}
					break;
				} else if (i == this.prikazaneVrDan.size() - 1)
				{
					this.prikazaneVrDan.add(vrDan);
					retValue = true;
					break;
				}
			}
		} else
		{
			this.prikazaneVrDan.add(vrDan);
			retValue = true;
		}

		return retValue;
	}

	public int getCountDisplayedTypesOfDay()
	{
		return this.prikazaneVrDan.size();
	}

	/**
	 * Merges l2 into l1 in ascending priority order using the same rule as addDisplayedTypeOfDay
	 * and returns l1, which is changed in place. An entry with a priority higher than every entry
	 * in l1 is appended at the end.
	 */
	public static java.util.List addToListUnique(java.util.List l1,
		java.util.List l2)
	{
		// When l1 is empty, l2 is copied in its own order without sorting.
		if (l1.isEmpty())
		{
			for (int k = 0; k < l2.size(); k++)
			{
				l1.add(k, l2.get(k));
			}
		} else
		{
			for (int j = 0; j < l2.size(); j++)
			{
				IsvuCalendarProvider.VrDan v2 = (IsvuCalendarProvider.VrDan) l2.get(j);
				int i = 0;
				while (i < l1.size())
				{
					VrDan v1 = (VrDan) l1.get(i);

					if (v2.getPrioritetPrikaza() <= v1.getPrioritetPrikaza())
					{
						if (v2.getPrioritetPrikaza() ==
							v1.getPrioritetPrikaza())
						{
							if (v2.getSifVrDan() != v1.getSifVrDan())
							{
								l1.add(i, v2);
							}
						} else
						{
							l1.add(i, v2);
						}
						break;
					} else
					{
						i++;
					}
				}
				// i reaches l1.size() only when no entry had a priority not lower than v2's, since
				// an insert or a skipped duplicate leaves the loop through break with i below the
				// size.
				if (i == l1.size())
				{
					l1.add(v2);
				}
			}
		}
	  return l1;
	}

	/**
	 * Crtanje dijela legende za ucitani zaglavlje iz odabranih
	 * vrsta dana
	 * @param l List
	 * @param g2 Graphics2D
	 */
	public static void drawLegendItem(java.util.List l, Graphics2D g2, int indexVrDan,
		int xOff, int yOff, double factor)
	{
		// Sizes scale with factor; example factor 2 gives a 70 by 50 cell. The cell is filled in
		// the type's background color and shows the sample "28." in its scaled font, with the
		// description drawn in black half a cell to the right.
		int cellWidth = (int) (35 * factor);
		int cellHeight = (int) (25 * factor);
		int MAX_WEEKS_IN_MONTH = 6;
		int rWidth = (int) (1.3 * cellWidth * (MAX_WEEKS_IN_MONTH + 1) * factor);

		int width = cellWidth + rWidth;
		int height = cellHeight;

		Color oldColor = g2.getColor();
		Font oldFont = g2.getFont();
		// boje, font

		VrDan v = (VrDan) l.get(indexVrDan);
		g2.setColor(v.getBgColor());
		g2.fillRect(xOff, yOff, cellWidth, cellHeight);
		g2.setColor(v.getFgColor());

		// font
		Font f = v.getFont();
		int newFontSize = (int) (f.getSize() * factor);
		Font newFont = f.deriveFont((float) newFontSize);


		String d = v.getOpisVrDan();

		// The metrics come from the font set on g2 on entry, so the centring and baseline use that
		// font's sizes rather than newFont's.
		FontMetrics metrics = g2.getFontMetrics();
		int textHeight = metrics.getHeight();
		int textWidth = metrics.stringWidth(d);

		g2.setFont(newFont);
		g2.drawString("28.", xOff + (cellWidth - metrics.stringWidth("28.")) / 2, cellHeight / 2 + textHeight / 3 + yOff);

		int x = xOff + cellWidth + cellWidth / 2;
		int y = cellHeight / 2 + textHeight / 3 + yOff;

		g2.setFont(oldFont.deriveFont((float) newFontSize));
		g2.setColor(Color.black);
		g2.drawString(d, x, y);
		// Restores g2's color and font so the caller's later drawing is unaffected.
		g2.setColor(oldColor);
		g2.setFont(oldFont);
	}

	/**
	 * Returns the entry with the largest prioritetPrikaza number, the first one on ties, or null
	 * for an empty list.
	 */
	private VrDan getMaxPriorityType(java.util.List l)
	{
		if (l.size() > 0)
		{
			IsvuCalendarProvider.VrDan max = (IsvuCalendarProvider.VrDan) l.get(0);
			for (int i = 0; i < l.size(); i++)
			{
				if (((IsvuCalendarProvider.VrDan) l.get(i)).getPrioritetPrikaza() >
					max.getPrioritetPrikaza())
				{
					max = (IsvuCalendarProvider.VrDan) l.get(i);
				}
			}
			return max;
		} else
		{
			return null;
		}
	}

	/**
	 * Lists one checkbox and sample label per type. Each toggle writes odabraneVrDan at once and
	 * repaints the month, and tmpOdabraneVrDan keeps the state on opening so cancel can restore
	 * it.
	 */
	public class TypeOfDayCheckDialog extends BasicDialog
	{
		private JScrollPane scroll;
		private JPanel innerPanel;

		HashMap tmpOdabraneVrDan;

		public TypeOfDayCheckDialog(Dialog parent)
		{
			super(parent, "Odabir vrste dana");

			JPanel checkPanel = new JPanel(new GridLayout(
				IsvuCalendarProvider.this.vrsteDana.size(), 1));
			JPanel lblPanel = new JPanel(new GridLayout(
				IsvuCalendarProvider.this.vrsteDana.size(), 1));

			// Walks priorities 1 to n, where n is the number of types, and lists the first type
			// found with each priority. Example: three types with priorities 1, 2 and 5 produce
			// rows only for 1 and 2, while the grids keep three rows.
			for (int i = 1; i <= IsvuCalendarProvider.this.vrsteDana.size(); i++)
			{
				Iterator iter = IsvuCalendarProvider.this.vrsteDana.keySet().iterator();
				while (iter.hasNext())
				{
					IsvuCalendarProvider.VrDan vd = (IsvuCalendarProvider.VrDan) IsvuCalendarProvider.this.vrsteDana.
						get(iter.next());
					if (vd.getPrioritetPrikaza() == i)
					{
						// A final copy of the code so the anonymous listener can capture it.
						final Integer sifVrsteDana = new Integer(vd.getSifVrDan());
						JCheckBox cbo = new JCheckBox(vd.getOpisVrDan(),
							((Boolean) IsvuCalendarProvider.this.odabraneVrDan.
								get(sifVrsteDana)).booleanValue());
						ItemListener cboListener = new ItemListener()
						{
							public void itemStateChanged(ItemEvent e)
							{
								IsvuCalendarProvider.this.odabraneVrDan.put(
									sifVrsteDana, new Boolean(
									e.getStateChange() == ItemEvent.SELECTED));
								IsvuCalendarProvider.this.calendarDialog.
									repaintMonthPanel();
							}
						};
						cbo.addItemListener(cboListener);
						checkPanel.add(cbo);

						
						// The same "28." sample drawn in the type's colors and font, as in
						// drawLegendItem.
						JLabel lbl = new JLabel("28.");
						Font font = null;
						font = vd.getFont();						
						lbl.setFont(font);

						lbl.setHorizontalAlignment(SwingConstants.CENTER);
						lbl.setOpaque(true);
						lbl.setBackground(vd.getBgColor());
						lbl.setForeground(vd.getFgColor());
						lblPanel.add(lbl);
						break;
					}
				}
			}

			innerPanel = new JPanel();
			BoxLayout bl = new BoxLayout(innerPanel, BoxLayout.X_AXIS);
			innerPanel.setLayout(bl);
			innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
			Dimension gap = new Dimension(3, 0);
			innerPanel.add(Box.createRigidArea(gap));
			innerPanel.add(checkPanel);
			innerPanel.add(Box.createRigidArea(gap));
			innerPanel.add(Box.createGlue());
			innerPanel.add(Box.createRigidArea(gap));
			innerPanel.add(lblPanel);
			innerPanel.add(Box.createRigidArea(gap));

			// The snapshot is taken before the dialog is shown, so it holds the selection as it
			// was on opening.
			tmpOdabraneVrDan = new HashMap(odabraneVrDan);

			scroll = new JScrollPane(innerPanel);
			scroll.setBorder(defaultBorder);
			scroll.setSize(scroll.getSize().width + 15,
				scroll.getSize().height + 15);
			scroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);


			JPanel u = new JPanel();
			u.add(new JLabel("Odaberite vrste dana za prikaz"));
			mainPane.add(u, BorderLayout.NORTH);

			fieldPanel.setLayout(new GridLayout(1, 1, 3, 3));
      fieldPanel.add(scroll);
			fieldPanel.setBorder(this.nullBorder);

			addOkCancelButtons();
			finishAdd();

			pack();
		}

		public void cancel()
		{
			// Restores the snapshot into the same map object, so the outer class and any other
			// holder of the map see the restored flags, then repaints.
			odabraneVrDan.clear();
			odabraneVrDan.putAll(tmpOdabraneVrDan);

			IsvuCalendarProvider.this.calendarDialog.repaintMonthPanel();
			this.setVisible(false);
			this.dispose();
		}

		/**
		 * Caps the height at three quarters of the owner's height and adds 20 pixels each way;
		 * example: owner 800 high and preferred 700 give 600 + 20 = 620.
		 */
		public void pack()
		{
			super.pack();
			Dimension parentSize = getOwner().getSize();
			Dimension size = getPreferredSize();
			size.height = Math.min(size.height, 3 * parentSize.height / 4);
			size.width += 20;
			size.height += 20;
			setSize(size);
		}
	}
}

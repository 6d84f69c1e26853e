package hr.fer.zpm.app.standalone.gui.calendar;

import java.awt.Dialog;
import java.awt.Point;
import java.util.Calendar;

import javax.swing.JComponent;

/**
 * Razred koji obavlja posao prikupljanja detalja o datumima prikazanim
 * u kalendaru i dohvaćanja odgovarajućih boja i fontova.
 */
public interface CalendarProvider {

    /**
     * Vraća atribute prikaza datuma koji nije izabran.
     */
	public CalendarDisplayAttributes getDisplayAttributes(Calendar day);
	
    /**
     * Vraća atribute prikaza izabranog datuma.
     */
	public CalendarDisplayAttributes getSelectionDisplayAttributes(Calendar day);

    /**
     * Vraća atribute prikaza imena dana u tjednu.
     */
    public CalendarDisplayAttributes getDayNameAttributes();

    /**
     * Prikazuje detalje za datum.
     */
	public void showDetails(Dialog parent, Point location, Calendar day);

    /**
     * Vraća panel koji se smješta u kalendar uz gumbe dijaloga i koji
     * služi za pozivanje dodatnih akcija u CalendarProvideru. Argument predstavlja
     * komponentu u koju se registriraju hot key-evi za pozivanje akcija u provideru.
     * Može vratiti null.
     */
	public JComponent getHelpPanel(JComponent cp);

    /**
     * Poziva se pri otvaranju dijaloga i pri promjeni tekućeg mjeseca. Bačena iznimka
     * signalizira da se potrebni podaci nisu mogli dohvatiti; u tom slučaju dijalog
     * privremeno koristi DefaultCalendarProvider.
     */
	public void setMonth(Calendar month) throws Exception;

    /**
     * Postavlja provideru dijalog kalendara koji ga koristi.
     */
    public void setCalendarDialog(CalendarDialog cd);

    /**
     * Omogućuje resetiranje osnovnih postavki vezanih uz ovaj Provider.
     */
    public void reset();
}

package isvu.util.management.statistika;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Ovo je apstraktna baza klasa statistike koja implementira osnovnu liniju
 * ponasanja doklase moraju dodati ako ih zanima vise
 */
public abstract class AbstractStatistika implements Serializable, Statistika {

	private static final long serialVersionUID = 5L;

	private static final String BUFFER_NIJE_KREIRAN = "Buffer nije kreiran.";

	private static Logger logger = Logger.getLogger(AbstractStatistika.class);
	/**
	 * Broj intervala ispisa statistike
	 */
	protected int brojIntervala;

	/**
	 * Trajanje intervala cuvanja statistike u minutama
	 */
	protected int trajanjeIntervala;

	/**
	 * Da li je inicijalizacija obavljena
	 */
	protected boolean inicijalizacijaObavljena = false;

	/** Vrijeme od koje racunamo statistiku */
	protected Date vrijemePokretanja;

	/** Buferi u kojima se cuva statistika */
	protected List<Buffer> bufferi;

	protected int indeksTrenutnogBuffera = 0;

	protected Date vrijemePocetkaTrenutnogBuffera = null;

	/**
	 * Broj koristenih buffera
	 */
	protected int brojKoristenihBuffera = 0;

	/**
	 * Ako su se koristili total buferi onda ovdje cuvamo stare podatke
	 */
	protected Buffer podaciStarijiOdBuffera;

	protected boolean poceoKoristitiStariBuffer = false;

	/**
	 * Dohvati vazeci buffer i ako je potrebno kreiraj novi
	 * 
	 * @return vrati vazeci buffer
	 */
	protected Buffer dohvatiVazeciBuffer() {

		Date trenutnoVrijeme = new Date();
		if (logger.isDebugEnabled()) {
			DateFormat df = DateFormat.getDateTimeInstance();
			logger.debug("Trenutno vrijeme: " + df.format(trenutnoVrijeme));
		}

		// A null start means no buffer exists yet since init. The first buffer still relies on
		// init having filled bufferi, because bufferi.size() is read.
		if (vrijemePocetkaTrenutnogBuffera == null) {
			// prvi pristup moramo kreirati prvi buffer
			Buffer buffer = kreirajPrviBuffer(trenutnoVrijeme);
			return buffer;
		}

		Buffer trenutniBuffer = bufferi.get(indeksTrenutnogBuffera);
		if (logger.isDebugEnabled()) {
			logger.debug("Trenutni buffer: " + trenutniBuffer);
		}

		// The end is exclusive: at exactly the end time the current buffer counts as expired and
		// the ring advances.
		if (trenutnoVrijeme.before(trenutniBuffer.getKraj())) {
			if (logger.isDebugEnabled()) {
				logger.debug("Vazeci je trenutni buffer: ");
			}
			return trenutniBuffer;
		}

		return dodajPrazneBuffereIKreirajNovi(trenutnoVrijeme);
	}

	/**
	 * Kreiraj prvi buffer
	 * 
	 * @param trenutnoVrijeme
	 *            trenutno vrijeme raspoloziva za pocetak prvog buffera
	 * @return
	 */
	private Buffer kreirajPrviBuffer(Date trenutnoVrijeme) {
		if (logger.isDebugEnabled()) {
			logger.debug("Kreiram prvi buffer");
		}
		vrijemePocetkaTrenutnogBuffera = trenutnoVrijeme;
		Date kraj = izracunajKrajPrviBuffer(vrijemePocetkaTrenutnogBuffera, trajanjeIntervala);
		if (logger.isDebugEnabled()) {
			logger.debug("Kraj prvog buffera: " + kraj);
		}

		Buffer buffer = kreirajNoviBufferIPostaviVrijeme(vrijemePocetkaTrenutnogBuffera, kraj);
		if (logger.isDebugEnabled()) {
			logger.debug("Dodajem buffer " + buffer + " na " + indeksTrenutnogBuffera + " index");
		}
		// Replaces the slot in place so the list keeps exactly brojIntervala entries. With
		// brojIntervala 0 the list is empty and the buffer is only added.
		if (bufferi.size() > 0) {
			bufferi.remove(indeksTrenutnogBuffera);
		}
		bufferi.add(indeksTrenutnogBuffera, buffer);

		return buffer;
	}

	/**
	 * Izracunaj kraj prvog buffera
	 * 
	 * @param vrijemePocetkaTrenutnogBuffera
	 * @param trajanjeIntervala
	 * @return vrati kraj prvog buffera
	 */
	private static Date izracunajKrajPrviBuffer(Date vrijemePocetkaTrenutnogBuffera, int trajanjeIntervala) {

		Date puniSat = nadjiPrviSlijedeciPuniSat(vrijemePocetkaTrenutnogBuffera);

		Date rez;
		// At 60 minutes or more, the first buffer ends at the next full hour, so it can be shorter
		// than one interval.
		if (trajanjeIntervala >= 60) {
			rez = puniSat;
		} else {
			rez = izracunajKrajPrviBuffer(vrijemePocetkaTrenutnogBuffera, trajanjeIntervala, puniSat);
		}

		return rez;
	}

	/**
	 * Izracunaj kraj prvog buffera za intervale krace od sata. Ako puni sat dolazi
	 * prije isteka jednog intervala, kraj je puni sat. Inace je kraj puni sat
	 * umanjen za cijele intervale koji do njega stanu, tako da krajevi sljedecih
	 * buffera padnu na puni sat.
	 * 
	 * @param vrijemePocetkaTrenutnogBuffera
	 * @param trajanjeIntervala
	 * @param puniSat
	 * @return
	 */
	private static Date izracunajKrajPrviBuffer(Date vrijemePocetkaTrenutnogBuffera, int trajanjeIntervala, Date puniSat) {

		Calendar izracunatiKraj = Calendar.getInstance();
		izracunatiKraj.setTime(vrijemePocetkaTrenutnogBuffera);

		izracunatiKraj.add(Calendar.MINUTE, trajanjeIntervala);

		Date rez;
		// Example: start 10:50, interval 15 min. One interval ends at 11:05, which is after 11:00,
		// so the first buffer ends at 11:00.
		if (puniSat.before(izracunatiKraj.getTime())) {
			rez = puniSat;
		} else {
			// Example: start 10:05, interval 15 min. The count is 4 (10:20, 10:35, 10:50, 11:05),
			// so the end is 11:00 minus 3 x 15 min = 10:15.
			int kolikoPutaStaneDoPunogSata = izracunajKolikoPutaStaneDoPunogSata(vrijemePocetkaTrenutnogBuffera,
					trajanjeIntervala, puniSat, 1);

			Calendar noviKraj = Calendar.getInstance();
			noviKraj.setTime(puniSat);
			noviKraj.add(Calendar.MINUTE, -((kolikoPutaStaneDoPunogSata - 1) * trajanjeIntervala));
			rez = noviKraj.getTime();
		}

		return rez;
	}

	/**
	 * Koliko put stane trajanje intervala do vremena vrijemeDo
	 * 
	 * @param vrijemeOd
	 * @param trajanjeIntervala
	 * @param vrijemeDo
	 * @param kolikoPuta
	 *            broji koliko put stane do
	 * @return
	 */
	private static int izracunajKolikoPutaStaneDoPunogSata(Date vrijemeOd, int trajanjeIntervala, Date vrijemeDo,
			int kolikoPuta) {
		// Returns the smallest kolikoPuta, starting from the value passed in, for which vrijemeOd
		// plus that many intervals lies strictly after vrijemeDo. Needs trajanjeIntervala > 0,
		// since with zero or less the recursion never stops. There is one call per interval, so a
		// 1-minute interval can recurse about 60 deep.
		int rez = 1;

		Calendar kraj = Calendar.getInstance();
		kraj.setTime(vrijemeOd);

		kraj.add(Calendar.MINUTE, trajanjeIntervala * kolikoPuta);

		if (vrijemeDo.before(kraj.getTime())) {
			rez = kolikoPuta;
		} else {
			rez = izracunajKolikoPutaStaneDoPunogSata(vrijemeOd, trajanjeIntervala, vrijemeDo, ++kolikoPuta);
		}

		return rez;
	}

	/**
	 * nadi slijedeci puni sat recimo: 10:05:32,878 ==> 11:00:00,000 vrijeme nam je
	 * vazno na razinu ms
	 * 
	 * @param vrijeme
	 *            za koji se trazi puni sat
	 */
	public static Date nadjiPrviSlijedeciPuniSat(Date vrijeme) {

		Calendar pocetak = Calendar.getInstance();
		pocetak.setTime(vrijeme);

		Calendar puniSat = Calendar.getInstance();
		puniSat.setTime(vrijeme);
		// The hour is added before trimming, so a time already on the hour moves forward:
		// 10:00:00,000 gives 11:00:00,000. Calendar works in the default time zone.
		puniSat.add(Calendar.HOUR, 1);

		// sada koliko minuta, sekundi i ms je proslo od punog sata
		int minuteZaOduzeti = pocetak.get(Calendar.MINUTE);
		int sekundeZaOduzeti = pocetak.get(Calendar.SECOND);
		int milisekundeZaOduzeti = pocetak.get(Calendar.MILLISECOND);

		puniSat.add(Calendar.MINUTE, -minuteZaOduzeti);
		puniSat.add(Calendar.SECOND, -sekundeZaOduzeti);
		puniSat.add(Calendar.MILLISECOND, -milisekundeZaOduzeti);

		if (logger.isDebugEnabled()) {
			logger.debug("pocetak: " + pocetak);
			logger.debug("puniSat: " + puniSat);
		}

		return puniSat.getTime();
	}

	/**
	 * Dodaj prazne buffere i na kraju kreiraj novi
	 * 
	 * @return novonastali buffer
	 */
	private Buffer dodajPrazneBuffereIKreirajNovi(Date trenutnoVrijeme) {
		Buffer buffer;
		// Each pass creates one buffer, so a gap of several intervals since the last access yields
		// one empty buffer per elapsed interval. Each displaced buffer goes through
		// logirajPovijest if used, and then into the total buffer once that has started.
		do {
			if (logger.isDebugEnabled()) {
				logger.debug("Prelazim na slijedeci buffer");
			}
			Buffer trenutniBuffer = bufferi.get(indeksTrenutnogBuffera);
			long krajTrenutnog = trenutniBuffer.getKraj().getTime();
			// pocni od milisekunde nakon kraja trenutnog
			Date pocetakNovog = new Date(krajTrenutnog + 1);
			buffer = kreirajNoviBufferIPostaviVrijeme(pocetakNovog);
			vrijemePocetkaTrenutnogBuffera = pocetakNovog;

			// Wraps around the ring: with brojIntervala 4, index 3 goes back to 0.
			indeksTrenutnogBuffera = (++indeksTrenutnogBuffera) % brojIntervala;

			// buffer koji se pregazuje prije se logira kao povijest
			Buffer bufferZaPregaziti = bufferi.get(indeksTrenutnogBuffera);
			if (bufferZaPregaziti.isBufferKoristen()) {
				logirajPovijest(bufferZaPregaziti);
			}
			// The first time the index reaches the last slot, the total buffer gets
			// vrijemePokretanja as its start. From then on, every displaced buffer is folded into
			// it.
			if (!poceoKoristitiStariBuffer) {
				if (indeksTrenutnogBuffera + 1 == brojIntervala) {
					poceoKoristitiStariBuffer = true;
					podaciStarijiOdBuffera.setPocetak(vrijemePokretanja);
					prebaciStaruStatistiku(bufferZaPregaziti);
				}
			} else {
				// zapisi podatke u total buffer
				prebaciStaruStatistiku(bufferZaPregaziti);
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Dodajem buffer " + buffer + " na " + indeksTrenutnogBuffera + " index");
			}

			// Remove followed by add at the same index keeps the list size fixed.
			bufferi.remove(indeksTrenutnogBuffera);
			bufferi.add(indeksTrenutnogBuffera, buffer);
		} while (trenutnoVrijeme.after(bufferi.get(indeksTrenutnogBuffera).getKraj()));

		return buffer;
	}

	@Override
	public List<Buffer> getSveBuffer() {
		// tako da indeksTrenutnogBuffera pise 0
		List<Buffer> rez = new ArrayList<Buffer>(brojIntervala);
		// Newest first: from the current slot down to 0, then from the last slot down to just
		// after the current one. Example: 4 intervals with index 1 gives slots 1, 0, 3, 2. This
		// does not roll the ring forward and needs init to have run.
		for (int i = indeksTrenutnogBuffera; i >= 0; i--) {
			rez.add(bufferi.get(i));
		}
		for (int i = brojIntervala - 1; i > indeksTrenutnogBuffera; i--) {
			rez.add(bufferi.get(i));
		}

		return rez;
	}

	@Override
	public Buffer getBufferSPodacimaStarijimOdIntervalaKojiSePrati() {
		return this.podaciStarijiOdBuffera;
	}

	/**
	 * U plug in klasi odredi koje podatke ce se cuvati kao povijest!
	 * 
	 * @param buffer
	 */
	protected abstract void logirajPovijest(Buffer buffer);

	/**
	 * plug in klasa treba implementirati koje se podatke cuva u totalBufferu
	 * 
	 * @param buffer
	 */
	protected abstract void prebaciStaruStatistiku(Buffer buffer);

	/**
	 * Kreiraj novi buffer instanca i postavi vrijeme unutar buffera. Ova instanca
	 * nije stavljena u niz buffera samo je kreirana zasebno i popunjena vremenom
	 * 
	 * @param pocetak
	 *            pocetak intervala
	 * 
	 * @return novi buffer
	 */
	private Buffer kreirajNoviBufferIPostaviVrijeme(Date pocetak) {
		Buffer buffer = kreirajNoviBuffer();

		// uzmi u obzir da kraj prozora uvijek mora biti gdje pocetak + trajanje
		// intervala u ms
		long trajanjeIntervalaMS = trajanjeIntervala * (60 * 1000);
		Date kraj = new Date(pocetak.getTime() + trajanjeIntervalaMS);
		buffer.setPocetak(pocetak);
		buffer.setKraj(kraj);
		// Counts every buffer ever created, including the first one and each gap filler, so it can
		// exceed brojIntervala.
		brojKoristenihBuffera++;
		return buffer;
	}

	/**
	 * Kreiraj novi buffer instanca i postavi vrijeme unutar buffera. Ova instanca
	 * nije stavljena u niz buffera samo je kreirana zasebno i popunjena vremenom
	 * 
	 * @param pocetak
	 *            pocetak intervala
	 * @param kraj
	 *            kraj intervala
	 * @return novi buffer
	 */
	private Buffer kreirajNoviBufferIPostaviVrijeme(Date pocetak, Date kraj) {
		Buffer buffer = kreirajNoviBuffer();

		buffer.setPocetak(pocetak);
		buffer.setKraj(kraj);
		brojKoristenihBuffera++;
		return buffer;
	}

	/**
	 * Inicijalizacija
	 */
	protected void init() {
		// Pre-fills every slot with an unset buffer, so get, remove and add work at any index
		// below brojIntervala before data arrives. brojIntervala must be set before this runs.
		bufferi = new ArrayList<Buffer>(brojIntervala);
		for (int i = 0; i < brojIntervala; i++) {
			Buffer buff = kreirajNoviBuffer();
			bufferi.add(buff);
		}

		podaciStarijiOdBuffera = kreirajNoviBuffer();

		inicijalizacijaObavljena = true;
	}

	/**
	 * Pomocu plug in aspekta kreiraj novi buffer koji je u potpunosti neinicijaliziran
	 * 
	 * @return novi buffer
	 */
	protected abstract Buffer kreirajNoviBuffer();

	@Override
	public void srediStatistiku() {
		// Initialises lazily on the first call, then rolls the ring forward to the current time.
		if (!inicijalizacijaObavljena) {
			init();
		}
		dohvatiVazeciBuffer();
	}

	@Override
	public int getBrojIntervala() {
		return brojIntervala;
	}

	@Override
	public void setBrojIntervala(int brojIntervala) {
		this.brojIntervala = brojIntervala;
	}

	@Override
	public long getTrajanjeIntervala() {
		return trajanjeIntervala;
	}

	@Override
	public void setTrajanjeIntervala(int trajanjeIntervala) {
		this.trajanjeIntervala = trajanjeIntervala;
	}

	@Override
	public int getBrojKoristenihBuffera() {
		// Rolls the ring first so the count includes buffers for intervals that have elapsed.
		// Relies on init having run.
		dohvatiVazeciBuffer();
		return brojKoristenihBuffera;
	}

	@Override
	public Date getVrijemePokretanja() {
		return vrijemePokretanja;
	}

	@Override
	public String toString() {
		DateFormat df = DateFormat.getDateTimeInstance();
		StringBuilder sb = new StringBuilder();

		sb.append("brojIntervala=").append(brojIntervala);
		sb.append('\n');
		sb.append("trajanjeIntervala=").append(trajanjeIntervala);
		sb.append('\n');
		sb.append("vrijemePokretanja=");
		if (vrijemePokretanja != null) {
			sb.append(df.format(vrijemePokretanja));
		} else {
			sb.append("nije pokrenuta");
		}
		sb.append('\n');
		sb.append("indeksTrenutnogBuffera=").append(indeksTrenutnogBuffera);
		sb.append('\n');

		sb.append("brojKoristenihBuffera=").append(brojKoristenihBuffera);
		sb.append('\n');

		// Prints in the same newest-first order as getSveBuffer.
		for (int i = indeksTrenutnogBuffera; i >= 0; i--) {
			napraviStringZaIspisBuffera(sb, i);
		}
		for (int i = brojIntervala - 1; i > indeksTrenutnogBuffera; i--) {
			napraviStringZaIspisBuffera(sb, i);
		}
		if ((podaciStarijiOdBuffera != null) && podaciStarijiOdBuffera.isBufferKoristen()) {
			sb.append(podaciStarijiOdBuffera.toString());
		} else {
			sb.append(BUFFER_NIJE_KREIRAN);
		}
		sb.append('\n');

		return sb.toString();
	}

	/**
	 * Napravi string za ispis buffera
	 * 
	 * @param stringBuilder
	 * @param redniBroj
	 */
	protected void napraviStringZaIspisBuffera(StringBuilder stringBuilder, int redniBroj) {
		if (bufferi == null) {
			stringBuilder.append(BUFFER_NIJE_KREIRAN);
			stringBuilder.append('\n');
		} else if (redniBroj < bufferi.size()) {
			Buffer buffer = bufferi.get(redniBroj);
			if (buffer.isBufferKoristen()) {
				stringBuilder.append(redniBroj).append(": ").append(buffer.toString());
			} else {
				stringBuilder.append(redniBroj).append(": ").append(BUFFER_NIJE_KREIRAN);
			}
			stringBuilder.append('\n');
		} else {
			stringBuilder.append(redniBroj).append(": ").append(BUFFER_NIJE_KREIRAN).toString();
			stringBuilder.append('\n');
		}
	}

	public static void main(String[] args) throws InterruptedException {

		Date sada = new Date();
		// With 60 minutes the full-hour branch is taken, so the end is the next full hour. Output
		// appears only when debug logging is on.
		Date krajBuffera = izracunajKrajPrviBuffer(sada, 60);

		if (logger.isDebugEnabled()) {
			logger.debug("pocetakBuffera: " + sada);
			logger.debug("krajBuffera: " + krajBuffera);
		}
	}
}

/*
 * Wraps one Statistika, given through setStatistika, and passes the JMX-visible getters straight
 * through to it. getStatistika first calls srediStatistiku, so the caller gets the statistic after
 * it has done any buffer work it needs.
 */
package isvu.util.management.statistika;

import java.io.Serializable;
import java.util.Date;

/**
 * Ovo je apstraktna bazna klasa evidencije statistike
 */
public abstract class AbstractEvidencijaStatistike implements EvidencijaStatistike, Serializable {

	private static final long serialVersionUID = 5226248451250551868L;

	/**
	 * Stays null until setStatistika is called, and every getter below dereferences it, so
	 * setStatistika must come first.
	 */
	private Statistika statistika = null;

	public AbstractEvidencijaStatistike() {
		super();
	}

	@Override
	public void setStatistika(Statistika statistika) {
		this.statistika = statistika;
	}

	@Override
	public Statistika getStatistika() {
		// Under the Statistika contract, this creates a new buffer if one is needed before the
		// object is handed out.
		statistika.srediStatistiku();
		return statistika;
	}

	@Override
	public int getBrojIntervala() {
		return statistika.getBrojIntervala();
	}

	@Override
	public long getTrajanjeIntervala() {
		return statistika.getTrajanjeIntervala();
	}

	@Override
	public int getBrojKoristenihBuffera() {
		return statistika.getBrojKoristenihBuffera();
	}

	@Override
	public Date getVrijemePokretanja() {
		return statistika.getVrijemePokretanja();
	}

}

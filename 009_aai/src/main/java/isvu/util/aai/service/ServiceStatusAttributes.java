package isvu.util.aai.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Ova klasa sadrži atribute zahtjeva koje upisuju u imenik. 
 * Svaka zapisana varijabla ima svoju mapu u kojoj kljuè je 
 * funkcija AAIManagera koji je pozvan.
 *
 */
public class ServiceStatusAttributes {

		private Map zahtjevMap;
		private Map transformiraniOdgovorMap;
		private Map urlMap;
		private Map odgovorAOSIWSMap;

		/**
		 * Kreira mape za varijable koje se spremaju u imenik za date WS množine.
		 * @param size koliko je maksimalno WS funkcija poznato
		 */
		public ServiceStatusAttributes(int size) {
			zahtjevMap = new HashMap(size);
			transformiraniOdgovorMap = new HashMap(size);
			urlMap = new HashMap(size);
			odgovorAOSIWSMap = new HashMap(size);
		}

		/**
		 * Five matches the number of WS function constants in ServiceStatus.
		 */
		public ServiceStatusAttributes() {
			this(5);
		}

		public Map getZahtjevMap() {
			return zahtjevMap;
		}

		public Map getTransformiraniOdgovorMap() {
			return transformiraniOdgovorMap;
		}

		public Map getUrlMap() {
			return urlMap;
		}

		public Map getOdgovorAOSIWSMap() {
			return odgovorAOSIWSMap;
		}

		/**
		 * Setters are package-private so only classes in this package can fill the maps; the
		 * getters return the live maps.
		 */
		void setZahtjevMap(Object key, Object zahtjev) {
			zahtjevMap.put(key, zahtjev);
		}

		void setTransformiraniOdgovorMap(Object key, Object odgovor) {
			transformiraniOdgovorMap.put(key, odgovor);
		}

		void setUrlMap(Object key, Object url) {
			urlMap.put(key, url);
		}

		void setOdgovorAOSIWSMap(Object key, Object odgovorWS) {
			odgovorAOSIWSMap.put(key, odgovorWS);
		}

		public Object getZahtjevMap(Object key) {
			return zahtjevMap.get(key);
		}

		public Object getTransformiraniOdgovorMap(Object key) {
			return transformiraniOdgovorMap.get(key);
		}

		public Object getUrlMap(Object key) {
			return urlMap.get(key);
		}

		public Object getOdgovorAOSIWSMap(Object key) {
			return odgovorAOSIWSMap.get(key);
		}
}

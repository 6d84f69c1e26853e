<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO za recenziju dopunskih podataka dopunske isprave po studiju (SupplementSmjerRecenzija):
     dokument supplements, jedan element supplement po studiju i jeziku (sifVU, nazVU,
     nazVUnaslijedjeni, sifSmjer, nazSmjer, oznJezik, nazJezik i dopunski podaci studija).
     Svaki studij počinje na novoj stranici; dopunski podaci ispisuju se kao naziv: vrijednost. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">

	<xsl:template match="/supplements" priority="2">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
						margin-top="1.5cm" margin-bottom="1.5cm" margin-left="2cm" margin-right="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<xsl:if test="not(supplement)">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="10pt">
						<fo:block>Nema studija za ispis.</fo:block>
					</fo:flow>
				</fo:page-sequence>
			</xsl:if>
			<xsl:for-each select="supplement">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="10pt">
						<fo:block font-size="12pt" font-weight="bold"><xsl:value-of select="nazVUnaslijedjeni"/></fo:block>
						<fo:block font-size="12pt" font-weight="bold"><xsl:value-of select="nazVU"/></fo:block>
						<fo:block font-weight="bold" text-align="center" space-before="0.5cm" space-after="0.5cm">DOPUNSKA ISPRAVA O STUDIJU - RECENZIJA PODATAKA STUDIJA</fo:block>
						<fo:block>Studij: <xsl:value-of select="sifSmjer"/> <xsl:value-of select="concat(' ', nazSmjer)"/></fo:block>
						<fo:block space-after="0.3cm">Jezik: <xsl:value-of select="nazJezik"/> (<xsl:value-of select="oznJezik"/>)</fo:block>
						<xsl:apply-templates select="*[not(self::sifVU or self::nazVU or self::nazVUnaslijedjeni or self::sifSmjer or self::nazSmjer or self::oznJezik or self::nazJezik)]"/>
					</fo:flow>
				</fo:page-sequence>
			</xsl:for-each>
		</fo:root>
	</xsl:template>

	<!-- a group of data: its name as a heading, then its children -->
	<xsl:template match="*[*]">
		<fo:block font-weight="bold" space-before="0.3cm"><xsl:value-of select="local-name()"/></fo:block>
		<fo:block margin-left="0.5cm"><xsl:apply-templates select="*"/></fo:block>
	</xsl:template>

	<!-- a single value -->
	<xsl:template match="*">
		<fo:block><xsl:value-of select="local-name()"/>: <xsl:value-of select="."/></fo:block>
	</xsl:template>
</xsl:stylesheet>

<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML kalendar iz dokumenta KalendarXmlReport: jedna tablica po mjesecu, tjedni u recima.
     Dan s vrstom za prikaz (atribut prikaz) dobiva klasu vd<sifVrDan> iz kalendar.css i poveznicu
     na svoje detalje (dan?datum=...). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8"/>

	<xsl:variable name="mjeseci" select="'siječanj  veljača   ožujak    travanj   svibanj   lipanj    srpanj    kolovoz   rujan     listopad  studeni   prosinac  '"/>

	<xsl:template match="/kalendar">
		<html>
			<head>
				<link rel="stylesheet" type="text/css" href="kalendar.css"/>
				<title>Kalendar</title>
			</head>
			<body>
				<h2>Kalendar <xsl:value-of select="@datumOd"/> - <xsl:value-of select="@datumDo"/></h2>
				<xsl:apply-templates select="mjesec"/>
				<h3>Vrste dana</h3>
				<table border="0" cellspacing="2" cellpadding="2">
					<xsl:for-each select="dozvoljeneVrsteDana/vrDan[@sifVrDan = /kalendar/mjesec/dan/@prikaz]">
						<tr>
							<td class="vd{@sifVrDan}">&#160;28.&#160;</td>
							<td><xsl:value-of select="opisVrDan"/></td>
						</tr>
					</xsl:for-each>
				</table>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="mjesec">
		<h3>
			<xsl:value-of select="normalize-space(substring($mjeseci, (@rbrMjesec - 1) * 10 + 1, 10))"/>
			<xsl:text> </xsl:text>
			<xsl:value-of select="@godina"/>.
		</h3>
		<table border="1" cellspacing="0" cellpadding="3">
			<tr><th>Pon</th><th>Uto</th><th>Sri</th><th>Čet</th><th>Pet</th><th>Sub</th><th>Ned</th></tr>
			<xsl:for-each select="dan[@rbrDanTjedan = 1 or position() = 1]">
				<tr>
					<xsl:call-template name="prazno">
						<xsl:with-param name="broj" select="@rbrDanTjedan - 1"/>
					</xsl:call-template>
					<xsl:apply-templates select=". | following-sibling::dan[position() &lt; 8 - current()/@rbrDanTjedan]"/>
				</tr>
			</xsl:for-each>
		</table>
	</xsl:template>

	<xsl:template match="dan">
		<td>
			<xsl:if test="@prikaz">
				<xsl:attribute name="class">vd<xsl:value-of select="@prikaz"/></xsl:attribute>
			</xsl:if>
			<xsl:choose>
				<xsl:when test="vrDan">
					<a href="dan?datum={@datum}"><xsl:value-of select="@rbrDanMjesec"/>.</a>
				</xsl:when>
				<xsl:otherwise><xsl:value-of select="@rbrDanMjesec"/>.</xsl:otherwise>
			</xsl:choose>
		</td>
	</xsl:template>

	<xsl:template name="prazno">
		<xsl:param name="broj"/>
		<xsl:if test="$broj &gt; 0">
			<td>&#160;</td>
			<xsl:call-template name="prazno">
				<xsl:with-param name="broj" select="$broj - 1"/>
			</xsl:call-template>
		</xsl:if>
	</xsl:template>
</xsl:stylesheet>

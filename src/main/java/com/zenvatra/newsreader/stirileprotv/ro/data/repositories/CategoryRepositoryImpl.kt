/*
 * Refreshes the stored categories from the API and reads them back through the DAO. Load runs on
 * the IO dispatcher, fetches from the categories source URL and reports success or failure to the
 * connectivity service. After a successful fetch it rewrites the table with Home first, then the
 * fetched categories, then Settings.
 */
package com.zenvatra.newsreader.stirileprotv.ro.data.repositories

import com.zenvatra.newsreader.stirileprotv.ro.data.daos.CategoryDao
import com.zenvatra.newsreader.stirileprotv.ro.data.models.Category
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ApiService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.ConnectivityService
import com.zenvatra.newsreader.stirileprotv.ro.data.services.GeneralSourcesService
import com.zenvatra.newsreader.stirileprotv.ro.data.util.Result2
import com.zenvatra.newsreader.stirileprotv.ro.domain.repositories.CategoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoryRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val generalSourcesService: GeneralSourcesService,
    private val apiService: ApiService,
    private val categoryDao: CategoryDao,
    private val connectivityService: ConnectivityService
) : CategoryRepository {

    override suspend fun load(): Result2<Unit> = withContext(ioDispatcher) {
        val sourceUrl = generalSourcesService.getGeneralSources().general.categories
        val responses = try {
            // categories are requested from the configured source
            apiService.getCategories(sourceUrl)
                .also { connectivityService.markOnline() }
        } catch (exception: Exception) {
            connectivityService.onError(exception)
            return@withContext Result2.Error(exception)
        }
        // The table is cleared only after the fetch succeeds, so a network error keeps the earlier
        // categories.
        categoryDao.clearAll()
        // always put default Home category before all other categories
        val homeCategory = Category.home(generalSourcesService.getGeneralSources().webApi.homepage)
        categoryDao.insert(homeCategory)
        // get rest of categories and save them
        val categories = responses.mapIndexed { index, categoryResponse ->
            Category.fromResponse(categoryResponse, index + 1)
        }
        // Each fetched category is built with its response index plus one, so the first response
        // gets 1 and the third gets 3, after Home.
        categoryDao.insertAll(categories)
        // always put default Settings category after all other categories
        categoryDao.insert(Category.settings())
        Result2.Success(Unit)
    }

    /**
     * Reads from the DAO rather than the API, so the result reflects what the last successful load
     * wrote.
     */
    override suspend fun getCategories(): List<Category> {
        return categoryDao.get()
    }
}
